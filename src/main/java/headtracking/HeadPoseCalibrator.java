package headtracking;

import app.adapter.DispatchAdapter;

/**
 * Working state of the head tracking yaw search: the collected samples, the reference frame and
 * the rotation matrices the search writes, and the sums and directions of the previous step.
 * active stays true while the user's head moves in the expected order.
 */
public final class HeadPoseCalibrator {
    public static boolean active;

    public float[][] raw;
    public int sampleCount;
    public float[][] reference;
    public final float[][] rotation = new float[3][3];
    public final float[][] rotated = new float[3][3];
    public final float[][] transformed = new float[3][3];
    public final float[] point = new float[3];
    public DispatchAdapter adapter;
    public float theta;
    public float baseYaw;
    public float baseYawOriginal;
    public float calibratedYaw;
    public float yawAngle;
    public float pitchAngle;
    public float sumAbsYaw;
    public float sumAbsPitch;
    public float prevSumAbsYaw;
    public float prevSumAbsPitch;
    public float prevRotation;
    public int yawDir;
    public int pitchDir;
    public int prevYawDir;
    public int prevPitchDir;
}
