/*
 * Decides from a stream of orientation quaternions when a recentering callback should fire. Each
 * sample is turned into roll, pitch and yaw. The yaw change feeds a window that counts steady
 * turning, while roll and pitch feed windows that measure their spread. When yaw keeps turning one
 * way and both roll and pitch stay steady, the listener's onRecentering is called. start resets
 * every window, and all four public methods are synchronized on the monitor.
 */
package com.samsung.sht.sensor;

import com.samsung.sht.log.ShtLog;

import java.util.Arrays;
import java.util.LinkedList;

public class RotationContextMonitor implements ContextMonitor {

  private static final String TAG = RotationContextMonitor.class.getSimpleName();

  private final int ROTATION_CONTEXT_WIN_SIZE = 200;
  private final float ROT_THRD = 0.05f;

  private float[] mLastMobileQuat = null;

  /**
   * With 200 samples and ratio 0.8, the count threshold is (int)(0.8*200)=160, so at least 160 of
   * the last 200 yaw steps must exceed 0.05 in the same direction.
   */
  private RotationWindow mMobileYawRotationWin = new RotationWindow(
      ROTATION_CONTEXT_WIN_SIZE, ROT_THRD, 0.8f);

  private final float VAR_THRD = 100f;

  /**
   * Each keeps the last 200 angles, and a variance below 100 counts as steady.
   */
  private StabilityWindow mRollStabilityWin = new StabilityWindow(ROTATION_CONTEXT_WIN_SIZE, VAR_THRD);
  private StabilityWindow mPitchStabilityWin = new StabilityWindow(ROTATION_CONTEXT_WIN_SIZE, VAR_THRD);

  private ContextListener mListener = null;

  private boolean isRunning = false;

  private boolean isAlignNeeded = false;

  @Override
  public synchronized boolean isRunning() {
    return isRunning;
  }

  @Override
  public synchronized boolean start(ContextListener listener) {
    // Returns false without touching state when already running; otherwise it clears every window
    // so samples from an earlier run cannot count toward a new decision.
    if (isRunning) {
      return false;
    }

    mListener = listener;

    mLastMobileQuat = null;

    mMobileYawRotationWin.initialize();

    mRollStabilityWin.initialize();
    mPitchStabilityWin.initialize();

    isRunning = true;
    isAlignNeeded = false;

    return true;
  }

  @Override
  public synchronized void stop() {
    // The windows are left as they are, and only start resets them. inputData still updates them
    // after stop, but with a null listener no callback fires.
    mListener = null;
    isRunning = false;
  }

  @Override
  public synchronized void inputData(int eventType, float[] values) {
    // Only event type 13 is processed, and every other type is ignored.
    switch (eventType) {
      case 13 :
        handleMobileGrv(values);
        break;

      default :
        break;
    }
  }

  private void handleMobileGrv(float[] quat) {
    // copyOf keeps the first four values and pads with zeros if fewer are given.
    mLastMobileQuat = Arrays.copyOf(quat, 4);

    float[] euler = OrientationUtil.convertQuat2Euler(quat);

    float roll = euler[0];
    float pitch = euler[1];
    float yaw = euler[2];

    mMobileYawRotationWin.onYawUpdated(yaw);

    mRollStabilityWin.onSensorUpdated(roll);
    mPitchStabilityWin.onSensorUpdated(pitch);

    // The windows are updated before the listener check, so their history stays continuous even
    // when there is no listener.
    boolean isPrevAlignNeeded = isAlignNeeded;

    int currRot = mMobileYawRotationWin.getCurrentRotation();

    isAlignNeeded = (currRot != RotationWindow.ROTATION_NONE &&
            mRollStabilityWin.isStable() && mPitchStabilityWin.isStable());

    if (mListener == null) {
      return;
    }

    // The callback repeats on every sample while the condition holds, not only when it first turns
    // on; only the falling edge is logged.
    if (isAlignNeeded) {
      ShtLog.i("Aligned on - mobile device rotating :" + currRot);
      mListener.onRecentering();
    } else if (!isAlignNeeded && isPrevAlignNeeded){
      ShtLog.i("Align off - mobile device not rotating");
    }
  }

  private static class RotationWindow {

    public static final int ROTATION_NONE = 0;
    public static final int ROTATION_POSITIVE = 1;
    public static final int ROTATION_NEGATIVE = -1;

    private final int WIN_SIZE;
    private final int ROTATION_CNT_THRD;
    private final float YAW_DIFF_THRD_FOR_ROTATION;

    private LinkedList<Integer> mRotWindow = new LinkedList<>();
    private int mPositiveRotCnt;
    private int mNegativeRotCnt;
    private float mLastYaw;

    public RotationWindow(int winSize, float yawDiffThrdForRotation, float winRatioThrdForRot) {
      WIN_SIZE = winSize;
      ROTATION_CNT_THRD = (int) (winRatioThrdForRot * winSize);
      YAW_DIFF_THRD_FOR_ROTATION = yawDiffThrdForRotation;

      initialize();
    }

    public void initialize() {
      // Out-of-range yaw marks that no previous sample exists yet
      mLastYaw = 400f;

      mPositiveRotCnt = 0;
      mNegativeRotCnt = 0;
      mRotWindow.clear();
    }

    public void onYawUpdated(float newYaw) {
      int currRotStatus = ROTATION_NONE;

      // The first sample after initialize only records its yaw, so no step is added to the window.
      if (mLastYaw < 360f) {
        float yawDiff = newYaw - mLastYaw;

        // Wraps the difference into [-180, 180] degrees so that crossing 0 counts as a small step:
        // last 350 and new 5 give -345, then +15, which counts as positive.
        if (yawDiff < -180f) {
          yawDiff += 360f;
        } else if (yawDiff > 180f) {
          yawDiff -= 360f;
        }

        if (yawDiff > YAW_DIFF_THRD_FOR_ROTATION) {
          currRotStatus = ROTATION_POSITIVE;
        } else if (yawDiff < -YAW_DIFF_THRD_FOR_ROTATION) {
          currRotStatus = ROTATION_NEGATIVE;
        }

        if (currRotStatus == ROTATION_POSITIVE) {
          ++ mPositiveRotCnt;
        } else if (currRotStatus == ROTATION_NEGATIVE){
          ++ mNegativeRotCnt;
        }

        mRotWindow.addLast(currRotStatus);

        // The counts are adjusted for the evicted step, so they always equal the totals inside the
        // window, which is at most WIN_SIZE.
        if (mRotWindow.size() > WIN_SIZE) {
          int lastRot = mRotWindow.removeFirst();
          if (lastRot == ROTATION_POSITIVE) {
            -- mPositiveRotCnt;
          } else if (lastRot == ROTATION_NEGATIVE){
            -- mNegativeRotCnt;
          }
        }
      }

      mLastYaw = newYaw;
    }

    public int getCurrentRotation() {
      // Positive is checked first, though with a threshold of 160 out of 200 both counts cannot
      // reach it at once.
      if (mPositiveRotCnt >= ROTATION_CNT_THRD) {
        return ROTATION_POSITIVE;
      } else if (mNegativeRotCnt >= ROTATION_CNT_THRD) {
        return ROTATION_NEGATIVE;
      } else {
        return ROTATION_NONE;
      }
    }
  }

  private static class StabilityWindow {

    private LinkedList<Float> mSensorWindow = new LinkedList<>();

    private float mSumX = 0f;
    private float mSumXX = 0f;

    private final int WIN_SIZE;
    private final float VAR_THRD;

    public StabilityWindow(int winSize, float varThrd) {
      WIN_SIZE = winSize;
      VAR_THRD = varThrd;
      initialize();
    }

    public void initialize() {
      mSensorWindow.clear();
      mSumXX = 0f;
      mSumX = 0f;
    }

    public void onSensorUpdated(float newValue) {
      // Running sums of x and x squared give the window variance without rescanning the list.
      mSensorWindow.addLast(newValue);

      mSumX += newValue;
      mSumXX += newValue * newValue;

      if (mSensorWindow.size() > WIN_SIZE) {
        float firstValue = mSensorWindow.removeFirst();
        mSumX -= firstValue;
        mSumXX -= firstValue * firstValue;
      }
    }

    public boolean isStable() {
      // A window that is not yet full is never stable.
      if (mSensorWindow.size() < WIN_SIZE) {
        return false;
      }

      float avg = mSumX / mSensorWindow.size();
      // This is E[x²] minus the mean squared: values alternating 10 and 20 give 250-225=25, which
      // is under 100, so the window is stable.
      float variance = mSumXX / mSensorWindow.size() - avg * avg;

      return (variance < VAR_THRD);
    }

    public float getVariance() {

      if (mSensorWindow.size() < WIN_SIZE) {
        return Float.MAX_VALUE;
      }

      float avg = mSumX / mSensorWindow.size();
      float variance = mSumXX / mSensorWindow.size() - avg * avg;

      // Float rounding in the running sums can push the difference slightly below zero, so it is
      // clamped to zero.
      return variance < 0f ? 0f : variance;
    }
  }
}
