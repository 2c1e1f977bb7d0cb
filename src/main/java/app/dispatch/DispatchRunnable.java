/*
 * Runs one of many small UI, device, calibration and background jobs, chosen by an integer kind
 * when the object is executed as a Runnable. Each instance pairs a kind with a target object, and
 * run() casts that target to the type its branch expects. Several branches only forward to a
 * method on the target. Others hold their own logic: dialog padding after a rotation, rebuilding
 * an options menu, stepping an auto-scroll, updating the last-launched device in a content
 * provider, and a head-pose yaw calibration that searches a rotation angle. The auto-scroll branch
 * reposts the same instance every animation frame until it stops.
 */
package app.dispatch;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.animation.AnimationUtils;

import androidx.activity.ComponentActivity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.lifecycle.LiveData;

import androidx.viewpager.widget.ViewPager;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import androidx.work.Worker;

import app.auth.client.ServiceBroker;

import app.auth.callback.ClientCallbacks;

import app.adapter.DispatchAdapter;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.common.util.Util;
import app.prefs.BaseScreen;
import app.device.address.ProviderUris;
import app.device.address.RegistryEntry;

import app.prefs.ListenableWorkResult;

import app.resources.DimenResourceIds;
import app.resources.ViewIds;

import app.ui.click.DeviceViewHolder;

import app.zenith.ZenithHelper;

import autoscroll.AutoScroller;
import autoscroll.ScrollCurve;

import calibration.CalibrationHolder;

import com.bumptech.glide.e_2;
import com.bumptech.glide.g_2;
import com.bumptech.glide.o_2;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.google.android.material.textfield.TextInputLayout;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.LaunchActivity;
import com.samsung.accessory.hearablemgr.module.ralvavio.RalvaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import compat.AlertController;
import compat.AlertDialogHolder;
import compat.WindowMenuHolder;

import app.device.DeviceCheck;

import ralvavio.listeners.AdaptationModeClick;
import ralvavio.listeners.GuideCompletionListener;

import app.log.Logger2;

import headtracking.HeadPoseCalibrator;

import logging.AppLog;
import com.samsung.sht.log.ShtLog;

import manager.ManagerHolder;

import menu.MenuBuilder;

import retail.RetailExperienceAppSupport;

import rpc.RpcCallback;

import scheduler.ScheduledTask;

import sheet.ProxyConnector;

import snackbar.SnackbarHolder;

import text.LogUtil;

import viewcompat.ExpandedTouchDelegate;
import viewcompat.InsetsCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * A single Runnable type whose behaviour is selected by kind; the caller must pair each kind with
 * a target of the matching class, or the cast in run() fails with ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
   /**
    * Selects the branch in run(); values 0 to 28 have their own cases, and any other value takes
    * the default branch.
    */
   public final int kind;
   /**
    * Object the chosen branch works on; it stays mutable so one instance can be created first and
    * given its target later.
    */
   public Object target;

   /**
    * Kind 1 with a null target, so running it as is only logs the "view is null" message from that
    * branch.
    */
   public DispatchRunnable() {
      kind = 1;
   }

   public DispatchRunnable(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Reports a missing reply as an IOException with the message "TIMEOUT"; the warning is logged
    * only when handleFailure returns true.
    */
   private final void notifyTimeout() {
      IOException timeout = new IOException("TIMEOUT");
      if (((RpcCallback)this.target).handleFailure(timeout)) {
         Log.w("Rpc", "No response");
      }
   }

   // Re-applies the dialog paddings after an orientation change
   private final void applyDialogPadding() {
      // Paddings are rebuilt only when the orientation differs from the one recorded on the last
      // run; the recording at the end of the method happens either way.
      AlertDialogHolder holder = (AlertDialogHolder) this.target;
      int orientation = holder.controller.context.getResources().getConfiguration().orientation;
      AlertController controller = holder.controller;
      if (orientation != controller.lastOrientation) {
         Window window = controller.window;
         View parentPanel = window.findViewById(ViewIds.parentPanel);
         View middlePanel = window.findViewById(ViewIds.middlePanel);
         View titleTemplate = parentPanel.findViewById(ViewIds.title_template);
         View scrollView = parentPanel.findViewById(ViewIds.scrollView);
         View topPanel = parentPanel.findViewById(ViewIds.topPanel);
         View buttonBar = parentPanel.findViewById(ViewIds.buttonBarLayout);
         View customPanel = parentPanel.findViewById(ViewIds.customPanel);
         View contentPanel = parentPanel.findViewById(ViewIds.contentPanel);
         boolean hasTitle = true;
         boolean hasCustom;
         // Visibility 8 is View.GONE, so a panel that is merely invisible still counts as present.
         if(customPanel != null && customPanel.getVisibility() != 8) {
            hasCustom = true;
         } else {
            hasCustom = false;
         }

         boolean hasTop;
         if(topPanel != null && topPanel.getVisibility() != 8) {
            hasTop = true;
         } else {
            hasTop = false;
         }

         boolean hasContent;
         if(contentPanel != null && contentPanel.getVisibility() != 8) {
            hasContent = true;
         } else {
            hasContent = false;
         }

         View titleView = controller.titleView;
         if(titleView == null || titleView.getVisibility() == 8) {
            hasTitle = false;
         }

         Resources resources = controller.context.getResources();
         if(middlePanel != null) {
            // The middle panel loses its top padding when a title is shown, or when the custom
            // panel is the only body content; otherwise it gets the dialog title top padding.
            if(hasCustom && !hasTop && !hasContent || hasTitle) {
               middlePanel.setPadding(0, 0, 0, 0);
            } else {
               middlePanel.setPadding(0, resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_title_padding_top), 0, 0);
            }
         }

         if(titleTemplate != null) {
            int horizontalPadding = resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_padding_horizontal);
            // With a custom panel and a top panel but no content panel, the title template drops
            // its bottom padding; every other mix keeps it.
            if(hasCustom && hasTop && !hasContent) {
               titleTemplate.setPadding(horizontalPadding, 0, horizontalPadding, 0);
            } else {
               titleTemplate.setPadding(horizontalPadding, 0, horizontalPadding, resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_title_padding_bottom));
            }
         }

         if(scrollView != null) {
            scrollView.setPadding(resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_body_text_scroll_padding_start), 0, resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_body_text_scroll_padding_end), resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_body_text_padding_bottom));
         }

         if(buttonBar != null) {
            int horizontalPadding = resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_button_bar_padding_horizontal);
            buttonBar.setPadding(horizontalPadding, 0, horizontalPadding, resources.getDimensionPixelSize(DimenResourceIds.sesl_dialog_button_bar_padding_bottom));
         }

         // Padding changes only show after a new layout pass, so the dialog view is asked for one.
         holder.dialogView.requestLayout();
      }

      AlertController current = holder.controller;
      // Storing the orientation here makes a second run in the same orientation skip the padding
      // work.
      current.lastOrientation = current.context.getResources().getConfiguration().orientation;
   }

   private final void refreshOptionsMenu() {
      WindowMenuHolder holder = (WindowMenuHolder) this.target;
      Window.Callback callback = holder.callback;
      Menu mMenuTmp = holder.getMenu();
      MenuBuilder mBuilderTmp;
      if(mMenuTmp instanceof MenuBuilder) {
         mBuilderTmp = (MenuBuilder)mMenuTmp;
      } else {
         mBuilderTmp = null;
      }

      // Item-change dispatch is held while the menu is cleared and refilled, so observers are not
      // notified for each intermediate change.
      if(mBuilderTmp != null) {
         mBuilderTmp.stopDispatchingItemsChanged();
      }

      try {
         mMenuTmp.clear();
         // The prepare step runs only when onCreatePanelMenu returns true; if either step returns
         // false, the menu is left empty.
         if (!callback.onCreatePanelMenu(0, mMenuTmp) || !callback.onPreparePanel(0, null, mMenuTmp)) {
            mMenuTmp.clear();
         }

      } finally {
         // The finally block resumes dispatch even when a callback throws, so the builder is never
         // left suspended.
         if (mBuilderTmp != null) {
            mBuilderTmp.startDispatchingItemsChanged();
         }
      }
   }

   private final void smoothScrollStep() {
      AutoScroller scroller = (AutoScroller) this.target;
      // A stopped scroller ends the frame loop here, because no new post is made.
      if (!scroller.running) {
         return;
      }
      ScrollCurve curve = scroller.curve;
      // On the first frame after a start, the curve's times are reset to now, the end time is
      // marked unset with -1, and the fraction is set to 0.5.
      if (scroller.started) {
         scroller.started = false;
         long startTime = AnimationUtils.currentAnimationTimeMillis();
         curve.startTime = startTime;
         curve.endTime = -1L;
         curve.lastTime = startTime;
         curve.fraction = 0.5F;
      }

      // Scrolling stops once an end time is set and more than duration has passed since it, or as
      // soon as the list can no longer scroll.
      if (curve.endTime > 0L && AnimationUtils.currentAnimationTimeMillis() > curve.endTime + curve.duration || !scroller.canScroll()) {
         scroller.running = false;
         return;
      }

      View view = scroller.view;
      // A pending touch is cancelled once by feeding an ACTION_CANCEL event (action 3) to the
      // view, so a press it was tracking does not fire when the list moves.
      if (scroller.touchCancelPending) {
         scroller.touchCancelPending = false;
         long eventTime = SystemClock.uptimeMillis();
         MotionEvent cancelEvent = MotionEvent.obtain(eventTime, eventTime, 3, 0.0F, 0.0F, 0);
         view.onTouchEvent(cancelEvent);
         cancelEvent.recycle();
      }

      // lastTime is set by the start block above, so zero here means the curve was never started.
      if (curve.lastTime == 0L) {
         throw new RuntimeException("Cannot compute scroll delta before calling start()");
      }
      long now = AnimationUtils.currentAnimationTimeMillis();
      float value = curve.interpolate(now);
      long elapsed = now - curve.lastTime;
      curve.lastTime = now;
      // The factor 4v − 4v² is 0 at v = 0 and v = 1 and peaks at 1 when v = 0.5; for 16 ms
      // elapsed, v = 0.25 gives 16 × 0.75 × scale pixels.
      int delta = (int) (elapsed * (value * 4.0F + -4.0F * value * value) * curve.scale);
      scroller.list.scrollListBy(delta);
      // Reposting this same instance on the next animation frame keeps the scroll going until one
      // of the early returns ends it.
      view.postOnAnimation(this);
   }

   /**
    * Kind 28 forwards to the target's poll method.
    */
   private final void pollConnection() {
      ((ClientCallbacks) this.target).poll();
   }

   @Override
   public final void run() {
      // Each case casts target to the class it needs, so kind and target must be set as a matching
      // pair.
      switch(this.kind) {
         case 0:
            AppLog.info("=============================================");
            AppLog.info("======= NetworkTimer " + LogUtil.getNetworkName(((AppViewHolder) this.target).networkId) + " Timer[" + ((AppViewHolder) this.target).timer + "] ========");
            AppLog.info("=============================================");
            // Once the counter reaches 70, it is reset before the increment at the end of this
            // case, so counting restarts at 1; a failure count of zero leads to a disconnect, any
            // other value to a reconnect.
            if (((AppViewHolder) this.target).timer >= 70) {
               ((AppViewHolder) this.target).timer = 0;
               AppLog.info("==============Network " + LogUtil.getNetworkName(((AppViewHolder) this.target).networkId) + " Fail==============");
               ((AppViewHolder) this.target).handleTimeout();
               if (((AppViewHolder) this.target).failures == 0) {
                  ManagerHolder.instance.connection.disconnect();
               } else {
                  ManagerHolder.instance.connection.reconnect();
               }
            }

            ((AppViewHolder) this.target).timer = ((AppViewHolder) this.target).timer + 1;
            break;
         case 1:
            if (((View) this.target) != null) {
               try {
                  // The event's down and event times are the current uptime, so the cancel is
                  // handled as a new gesture happening now.
                  long downTime = (long) ((double) SystemClock.uptimeMillis());
                  // cancel the pressed state at the centre of the view
                  MotionEvent event = MotionEvent.obtain(downTime, downTime, 3, ((View) this.target).getWidth() / 2.0f, ((View) this.target).getHeight() / 2.0f, 0);
                  ((View) this.target).dispatchTouchEvent(event);
               } catch (Exception exception) {
                  // Failures in touch dispatch are logged and not rethrown, so the posting thread
                  // keeps running.
                  ShtLog.e("SearchUtil", "ButtonPressRunnable exception: " + exception.getMessage());
               }
            } else {
               ShtLog.e("SearchUtil", "view is null ButtonPressRunnable");
            }
            break;
         case 2:
            ProxyConnector runnable = (ProxyConnector) this.target;
            // The pending flag is cleared first so that retry() can schedule this connector again.
            runnable.pending = false;
            BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) runnable.sheet;
            // While the drag helper is still settling, the same target state is retried; otherwise
            // the final state is applied only if the sheet is still in state 2,
            // BottomSheetBehavior.STATE_SETTLING.
            if (bottomSheetBehavior.viewDragHelper != null && bottomSheetBehavior.viewDragHelper.continueSettling()) {
               runnable.retry(runnable.state);
            } else if (bottomSheetBehavior.state == 2) {
               bottomSheetBehavior.setStateInternal(runnable.state);
            }
            break;
         case 3:
            ViewPager vpRunnable = (ViewPager) this.target;
            // Scroll state 0 is ViewPager.SCROLL_STATE_IDLE; populate() then rebuilds the pages
            // around the current item.
            vpRunnable.setScrollState(0);
            vpRunnable.populate();
            break;
         case 4: {
            // Head tracking calibration: validate the head movement, then search the yaw offset
            HeadPoseCalibrator headCalibration = (HeadPoseCalibrator) ((CalibrationHolder) this.target).calibrator;
            // The static flag starts true for each pass and is cleared by any failed head-movement
            // check below.
            HeadPoseCalibrator.active = true;
            float Max_Pitch = -10000.0f;
            float Min_Pitch = 10000.0f;
            boolean up = false;
            int index = 0;
            int n_index = 0;
            int n_change_average = 0;
            int cntDown = 0;
            int cntStable_Max = 0;
            boolean down = false;
            boolean toAltitude = false;
            // Phase starts at 1; it moves to 2 or 3 on good movement, to negative values on bad
            // movement, and is written to the log with each sample.
            int i_phase = 1;
            boolean firstAverage = true;
            float fSumPitch = 0.0f;
            float bufSumOfPitch = 0.0f;
            float averagedAzimuth = 0.0f;
            float averagedAzimuthPre = 0.0f;
            float averagedPitch = 0.0f;
            // Each row is one sample whose three components feed the angle and averaging steps
            // below.
            float[][] raw = headCalibration.raw;
            boolean condition;

            while (true) {
               if (index >= headCalibration.sampleCount) {
                  // When retail support is off, movement checking is skipped and the yaw search
                  // always runs; when it is on, the search runs only if the pass stayed active and
                  // an up movement was seen.
                  if (!RetailExperienceAppSupport.enabled) {
                     condition = true;
                  } else {
                     ZenithHelper.logInfo("hpt_FindPsi", "# Max_Pitch = " + Max_Pitch + " MIN_Pitch = " + Min_Pitch);
                     condition = HeadPoseCalibrator.active && up;
                  }
                  break;
               }

               float[] sample = raw[index];
               float radbuff1 = sample[0];
               float radBuff2 = sample[1];
               // 57.295776 is 180/π and converts radians to degrees.
               float pitchBuff = (float) Math.atan2(radBuff2, sample[2]) * 57.295776f;
               fSumPitch += radbuff1;
               bufSumOfPitch += radBuff2;
               n_index += 1;
               // Only element 2 is read later: the angle of component 0 against the length of
               // components 1 and 2, in degrees.
               float[] results = new float[]{0.0f, pitchBuff, (float) Math.atan2(sample[0], Math.sqrt(Math.pow(sample[2], 2.0) + Math.pow(sample[1], 2.0))) * 57.295776f};

               if (RetailExperienceAppSupport.enabled && HeadPoseCalibrator.active) {
                  // The reference pitch comes from theta with its sign flipped; a sample counts as
                  // moved when it is more than 10 degrees from it and as back in the middle when
                  // within 5 degrees.
                  float fInitPitch = headCalibration.theta * -1.0f * 57.295776f;
                  float changeInPitch = Math.abs(results[2] - fInitPitch);
                  ZenithHelper.logInfo("hpt_FindPsi", "# [Raw]changeInPitch = " + changeInPitch + " Pitch = " + results[2] + " theta = " + fInitPitch);
                  // Down means more than 10 degrees above the reference; down after an up or a
                  // middle has been seen fails the pass.
                  if (changeInPitch > 10.0f && results[2] > fInitPitch) {
                     if (!down) {
                        ZenithHelper.logInfo("hpt_FindPsi", "# [Success]User Head Down, Pitch = " + results[2] + " Theta = " + fInitPitch);
                        down = true;
                     }
                     if (up || toAltitude) {
                        ZenithHelper.logInfo("hpt_FindPsi", "# [Fail]User Head Again Down" + " Status Mid : " + toAltitude + " Up : " + up + " Theeta = " + fInitPitch);
                        HeadPoseCalibrator.active = false;
                     }
                  }
                  if (!toAltitude && down && changeInPitch < 5.0f) {
                     ZenithHelper.logInfo("hpt_FindPsi", "# [Success]User Head Middle, Pitch = " + results[2] + " Theta = " + fInitPitch);
                     toAltitude = true;
                  }
                  // Up is accepted only after both down and middle were seen, so the order must be
                  // down, middle, up; an earlier up fails the pass.
                  if (!up && changeInPitch > 10.0f && results[2] < fInitPitch) {
                     if (toAltitude && down) {
                        ZenithHelper.logInfo("hpt_FindPsi", "# [Success]User Head Up, Pitch = " + results[2] + " Theeta = " + fInitPitch);
                        up = true;
                     } else {
                        ZenithHelper.logInfo("hpt_FindPsi", "# [Fail]User Head Up Before Down, Theeta = " + fInitPitch);
                        HeadPoseCalibrator.active = false;
                     }
                  }
                  Max_Pitch = Math.max(Max_Pitch, results[2]);
                  Min_Pitch = Math.min(Min_Pitch, results[2]);
               }

               //
               // collect data every 5 samples to avoid noises.
               //
               if (n_index % 5 == 0) {
                  // Averages are taken over blocks of 5 samples; on the first block the previous
                  // average equals the new one, so the change starts at zero, and until then both
                  // stay 0.
                  if (firstAverage) {
                     averagedAzimuth = fSumPitch / 5.0f;
                     averagedAzimuthPre = averagedAzimuth;
                     firstAverage = false;
                  } else {
                     averagedAzimuthPre = averagedAzimuth;
                     averagedAzimuth = fSumPitch / 5.0f;
                  }
                  averagedPitch = bufSumOfPitch / 5.0f;
                  fSumPitch = 0.0f;
                  bufSumOfPitch = 0.0f;
               }

               // The averages only change every fifth sample, so this difference stays the same
               // for the four samples in between and the counters below advance once per sample.
               float changeInAzimuth = averagedAzimuth - averagedAzimuthPre;
               float changeInPitchFromBase = averagedAzimuth - headCalibration.baseYaw;
               float pitchDeviation = Math.abs(averagedPitch - headCalibration.baseYawOriginal);

               if (changeInAzimuth > 0.0f) {
                  // In phase 1, more than five consecutive rising samples at least 1 above baseYaw
                  // move to phase 2 if the averaged second component is within 5 of
                  // baseYawOriginal, or to phase −4 if not.
                  if (changeInPitchFromBase >= 1.0f && i_phase == 1) {
                     if (n_change_average < 5) {
                        n_change_average++;
                     } else if (n_change_average == 5 && pitchDeviation <= 5.0f) {
                        i_phase = 2;
                     } else if (n_change_average == 5 && pitchDeviation > 5.0f) {
                        i_phase = -4;
                     }
                  }
                  cntDown = 0;
               } else if (changeInAzimuth < 0.0f) {
                  // In phase 1, six consecutive falling samples at least 1 below baseYaw end the
                  // loop with condition false, so no yaw search is done and the failure value is
                  // sent.
                  if (changeInPitchFromBase <= -1.0f && i_phase == 1) {
                     if (cntDown < 5) {
                        cntDown++;
                     } else if (cntDown == 5) {
                        ZenithHelper.logInfo("hpt_FindPsi", "FailD Phase -2");
                        condition = false;
                        break;
                     }
                  }
                  n_change_average = 0;
               } else {
                  n_change_average = 0;
                  cntDown = 0;
               }

               // A near-flat average (change up to 0.1) counts toward stability only while it sits
               // more than 1 above the base; at 10 counts, at least 1.5 above the base gives phase
               // 3 or −5 depending on the 5-unit deviation check, anything less gives −3, and the
               // count restarts.
               if (Math.abs(changeInAzimuth) <= 0.1d && (i_phase == 2 || i_phase == 1)) {
                  if (cntStable_Max < 10 && changeInPitchFromBase > 1.0f) {
                     cntStable_Max++;
                  }
                  if (cntStable_Max == 10) {
                     double fromBase = changeInPitchFromBase;
                     if (fromBase >= 1.5d && pitchDeviation <= 5.0f) {
                        i_phase = 3;
                     } else if (fromBase >= 1.5d && pitchDeviation > 5.0f) {
                        i_phase = -5;
                     } else {
                        ZenithHelper.logInfo("hpt_FindPsi", "Fail Phase -3");
                        i_phase = -3;
                     }
                     cntStable_Max = 0;
                  }
               }

               ZenithHelper.logInfo("hpt_FindPsi", "Phase data, " + radbuff1 + ", " + radBuff2 + ", " + i_phase);
               index += 1;
            }

            // Both the success path and the failure path report through this adapter.
            DispatchAdapter sendPsi = headCalibration.adapter;
            if (condition) {
               // rotate the reference frame in half-degree steps until the motion separates into pitch or roll
               for (int i = 1; i <= 180.0f; i++) {
                  // i = 1 gives −0.5 degrees and i = 180 gives −90 degrees, converted to radians
                  // with π/180.
                  float angle = -i * 0.5f * 0.017453292f;
                  float[][] rotation = headCalibration.rotation;
                  double angleRad = angle;
                  // The matrix is a rotation about the third axis by angle, with the third row and
                  // column fixed.
                  rotation[0][0] = (float) Math.cos(angleRad);
                  rotation[0][1] = (float) Math.sin(angleRad);
                  rotation[0][2] = 0.0f;
                  rotation[1][0] = -(float) Math.sin(angleRad);
                  rotation[1][1] = (float) Math.cos(angleRad);
                  rotation[1][2] = 0.0f;
                  rotation[2][0] = 0.0f;
                  rotation[2][1] = 0.0f;
                  rotation[2][2] = 1.0f;

                  float[][] rotated = headCalibration.rotated;
                  float[][] reference = headCalibration.reference;
                  // rotated = reference × rotation, written out term by term.
                  rotated[0][0] = reference[0][0] * rotation[0][0] + reference[0][1] * rotation[1][0] + reference[0][2] * rotation[2][0];
                  rotated[0][1] = reference[0][0] * rotation[0][1] + reference[0][1] * rotation[1][1] + reference[0][2] * rotation[2][1];
                  rotated[0][2] = reference[0][0] * rotation[0][2] + reference[0][1] * rotation[1][2] + reference[0][2] * rotation[2][2];
                  rotated[1][0] = reference[1][0] * rotation[0][0] + reference[1][1] * rotation[1][0] + reference[1][2] * rotation[2][0];
                  rotated[1][1] = reference[1][0] * rotation[0][1] + reference[1][1] * rotation[1][1] + reference[1][2] * rotation[2][1];
                  rotated[1][2] = reference[1][0] * rotation[0][2] + reference[1][1] * rotation[1][2] + reference[1][2] * rotation[2][2];
                  rotated[2][0] = reference[2][0] * rotation[0][0] + reference[2][1] * rotation[1][0] + reference[2][2] * rotation[2][0];
                  rotated[2][1] = reference[2][0] * rotation[0][1] + reference[2][1] * rotation[1][1] + reference[2][2] * rotation[2][1];
                  rotated[2][2] = reference[2][0] * rotation[0][2] + reference[2][1] * rotation[1][2] + reference[2][2] * rotation[2][2];

                  // transformed is the transpose of rotated, which is the matrix applied to each
                  // raw sample below.
                  float[][] transformed = headCalibration.transformed;
                  transformed[0][0] = rotated[0][0];
                  transformed[0][1] = rotated[1][0];
                  transformed[0][2] = rotated[2][0];
                  transformed[1][0] = rotated[0][1];
                  transformed[1][1] = rotated[1][1];
                  transformed[1][2] = rotated[2][1];
                  transformed[2][0] = rotated[0][2];
                  transformed[2][1] = rotated[1][2];
                  transformed[2][2] = rotated[2][2];
                  // The sums of absolute angles are rebuilt for each candidate angle and compared
                  // with the previous angle's sums.
                  headCalibration.sumAbsPitch = 0.0f;
                  headCalibration.sumAbsYaw = 0.0f;

                  int pitchState = 0;
                  int pitchDigits = 0;
                  int yawState = 0;
                  int pitchCode = 0;
                  int yawDigits = 0;
                  int yawCode = 0;
                  // Swings past 20 degrees are recorded as base-10 digits: 1 for positive, 2 for
                  // negative, units first; a pitch swing negative then positive gives 2 + 10 = 12,
                  // positive then negative gives 21.
                  for (int i_rot = 0; i_rot < headCalibration.sampleCount; i_rot++) {
                     float[] vec_mea = raw[i_rot];
                     float[] point = headCalibration.point;
                     point[0] = transformed[0][0] * vec_mea[0] + transformed[0][1] * vec_mea[1] + transformed[0][2] * vec_mea[2];
                     point[1] = transformed[1][0] * vec_mea[0] + transformed[1][1] * vec_mea[1] + transformed[1][2] * vec_mea[2];
                     point[2] = transformed[2][0] * vec_mea[0] + transformed[2][1] * vec_mea[1] + transformed[2][2] * vec_mea[2];
                     headCalibration.yawAngle = (float) Math.atan2(point[1], point[2]) * 57.295776f;
                     headCalibration.pitchAngle = (float) Math.atan2(point[0], Math.sqrt(Math.pow(point[2], 2.0) + Math.pow(point[1], 2.0))) * 57.295776f;
                     // A new pitch digit needs both states at rest and fewer than two digits,
                     // since any two-digit code is at least 10.
                     if (Math.abs(headCalibration.pitchAngle) > 20.0f && pitchState == 0 && pitchDigits >= 0 && yawState == 0 && pitchCode < 10) {
                        if (headCalibration.pitchAngle < 0.0f) {
                           pitchCode = (int) Math.pow(10.0d, pitchDigits) * 2 + pitchCode;
                           pitchDigits++;
                           pitchState = -1;
                        } else {
                           pitchCode += (int) Math.pow(10.0d, pitchDigits);
                           pitchDigits++;
                           pitchState = 1;
                        }
                     } else if (Math.abs(headCalibration.yawAngle) > 20.0f && yawState == 0 && yawDigits >= 0 && pitchState == 0 && yawCode < 10) {
                        if (headCalibration.yawAngle < 0.0f) {
                           yawCode = (int) Math.pow(10.0d, yawDigits) * 2 + yawCode;
                           yawDigits++;
                           yawState = -2;
                        } else {
                           yawCode += (int) Math.pow(10.0d, yawDigits);
                           yawDigits++;
                           yawState = 2;
                        }
                     } else if (Math.abs(headCalibration.yawAngle) < 5.0f && Math.abs(yawState) == 2) {
                        yawState = 0;
                     } else if (Math.abs(headCalibration.pitchAngle) < 5.0f && Math.abs(pitchState) == 1) {
                        pitchState = 0;
                     }

                     headCalibration.sumAbsYaw += Math.abs(headCalibration.yawAngle);
                     headCalibration.sumAbsPitch += Math.abs(headCalibration.pitchAngle);
                  }
                  // Directions record whether each sum grew (1) or did not grow (−1) compared with
                  // the previous angle.
                  if (i > 0.5d) {
                     if (headCalibration.prevSumAbsYaw < headCalibration.sumAbsYaw) {
                        headCalibration.yawDir = 1;
                     } else {
                        headCalibration.yawDir = -1;
                     }
                     if (headCalibration.prevSumAbsPitch < headCalibration.sumAbsPitch) {
                        headCalibration.pitchDir = 1;
                     } else {
                        headCalibration.pitchDir = -1;
                     }
                  }

                  boolean resolved = false;
                  // A change from shrinking to growing yaw sum means the previous angle was a
                  // minimum; the pitch code then chooses between that angle and the same angle
                  // minus π.
                  if (headCalibration.yawDir == 1 && headCalibration.prevYawDir == -1) {
                     if (pitchCode == 21) {
                        headCalibration.calibratedYaw = headCalibration.prevRotation - 3.1415927f;
                        resolved = true;
                     } else if (pitchCode == 12) {
                        headCalibration.calibratedYaw = headCalibration.prevRotation;
                        resolved = true;
                     } else {
                        ZenithHelper.logInfo("hpt_FindPsi", "Something wrong for PTICH calc (" + pitchCode + ")");
                     }
                  } else if (headCalibration.pitchDir == 1 && headCalibration.prevPitchDir == -1) {
                     if (yawCode == 21) {
                        headCalibration.calibratedYaw = headCalibration.prevRotation + 1.5707964f;
                        resolved = true;
                     } else if (yawCode == 12) {
                        headCalibration.calibratedYaw = headCalibration.prevRotation - 1.5707964f;
                        resolved = true;
                     } else {
                        ZenithHelper.logInfo("hpt_FindPsi", "Something wrong for ROLL calc (" + yawCode + ")");
                     }
                  }

                  // The first angle that resolves ends the whole run: the yaw is sent and
                  // sampleCount is cleared so the samples are not reused.
                  if (resolved) {
                     ZenithHelper.logInfo("hpt_FindPsi", "GET CALI YAW " + headCalibration.calibratedYaw * 57.295776f + String.format(", iPsi(%d)", Integer.valueOf(i)));
                     sendPsi.sendFloatMessage(headCalibration.calibratedYaw);
                     headCalibration.sampleCount = 0;
                     return;
                  }

                  // The current angle and sums become the "previous" values for the next
                  // half-degree step.
                  headCalibration.prevRotation = angle;
                  headCalibration.prevSumAbsYaw = headCalibration.sumAbsYaw;
                  headCalibration.prevSumAbsPitch = headCalibration.sumAbsPitch;
                  headCalibration.prevYawDir = headCalibration.yawDir;
                  headCalibration.prevPitchDir = headCalibration.pitchDir;
               }
            }

            ZenithHelper.logInfo("hpt_FindPsi", "CANNNOT FIND CALI YAW. SOMETHING WRONG, " + condition);
            // −1000 is sent when the movement check fails, when a downward run aborts the pass, or
            // when no angle up to 90 degrees resolves, and the samples are discarded in each of
            // these cases.
            sendPsi.sendFloatMessage(-1000.0f);
            headCalibration.sampleCount = 0;
            break;
         }
         case 5:
            Worker instanceX = (Worker) this.target;
            try {
               // The result of doWork completes the future; any Throwable, errors included, is put
               // on the future as its exception instead of escaping this runnable.
               ListenableWorkResult result = instanceX.doWork();
               instanceX.mFuture.set(result);
            } catch (Throwable t) {
               instanceX.mFuture.setException(t);
            }

            break;
         case 6:
            Log.i("Zenith_UhmDatabase", "onFirstDeviceList()");
            // The device list is refreshed before the change is announced, so listeners read the
            // new data.
            DeviceCheck.refreshDevices();
            DeviceCheck.notifyDeviceChanged();
            break;
         case 7:
            String registry3 = BaseScreen.getLastBtAddress();
            ContentResolver ctxCmpbs2;
            try {
               ctxCmpbs2 = Application.instance.getContentResolver();
               ContentValues values = new ContentValues();
               values.put("last_launch", Integer.valueOf(0));

               Uri uri = ProviderUris.deviceUri;

               // Every row flagged as last launched is cleared first, so after the second update
               // only rows with the current Bluetooth id carry the flag.
               int ctx2 = ctxCmpbs2.update(uri, values, "last_launch = 1", null);
               Log.i("Zenith_UhmDatabase", "updateLastLaunchFlag() LAST_LAUNCH = 0 : count=" + ctx2);

               values.put("last_launch", Integer.valueOf(1));
               ctx2 = ctxCmpbs2.update(uri, values, "bt_id = ?", new String[]{registry3});
               // Registry entries are looked up only when at least one row matched the id; the
               // first entry with sort order 1 is logged and then ends the scan.
               if(ctx2 > 0) {
                  ArrayList <RegistryEntry> copy = DeviceCheck.getDevicesByBtId(registry3);
                  Log.i("Zenith_UhmDatabase", "updateLastLaunchFlag copyDataFromOldProvider size: " + copy.size());
                  if(copy.size() > 0) {
                     Iterator iterdata = copy.iterator();
                     while(iterdata.hasNext()) {
                        RegistryEntry sortdata = (RegistryEntry)iterdata.next();
                        if(sortdata.sortOrder.intValue() == 1){
                           Log.i("Zenith_UhmDatabase", "updateLastLaunchFlag copyDataFromOldProvider deviceRegistryData.connected: " + sortdata.flags);
                           if(DeviceUtils.isVersionAtLeast(80000) == false) {
                              e_2.p(Application.instance, sortdata);
                           }
                           break;
                        }
                     }
                  }
               }

               // Addresses are masked before they are logged.
               Log.i("Zenith_UhmDatabase", "updateLastLaunchFlag("+ BluetoothAddressUtil.maskAddress(registry3)+") LAST_LAUNCH = 1 : count=" + ctx2);
               DeviceCheck.logMessage("updateLastLaunchDevice("+ BluetoothAddressUtil.maskAddress(registry3)+")");
            } catch (IllegalArgumentException e) {
               e.printStackTrace();
               Log.e("Zenith_UhmDatabase", "updateLastLaunchFlag("+ BluetoothAddressUtil.maskAddress(registry3)+") : failed !!!");
            } catch (Throwable e) {
               Log.i("Zenith_UhmDatabase", "updateLastLaunchFlag() : Exception : " + e);
            }

            // The dashboard broadcast is sent after the try block, so it goes out even when the
            // provider update failed.
            Intent iCacheVal = new Intent("com.samsung.android.wearable.dashboard.action.ACTION_UPDATE_DEVICE_DASHBOARD_SUCCESS");
            Util.sendPermissionBroadcast(((DeviceCheck) this.target).context, iCacheVal);
            break;
         case 8:
            Logger2.appendAndLog(new StringBuilder("LaunchMode: "), LaunchActivity.launchMode, "Zenith_LaunchActivity");
            LaunchActivity activity = (LaunchActivity) this.target;
            // A launch mode of −1 leaves the launch activity on screen; any other value starts one
            // of two home activities, chosen by the version check, and finishes this one.
            if(LaunchActivity.getLaunchMode() != -1) {
               activity.startActivity(DeviceUtils.isVersionAtLeast(80000) ? new Intent(activity, HomeOneUI8xActivity.class) : new Intent(activity, HomeActivity.class));
               activity.finish();
               try {
                  LaunchActivity.applyTransitionAnimation(activity);
               } catch(NoSuchMethodError iTidata) {
                  Log.i("Zenith_LaunchActivity", "onResume() start noSuchMethodError = " + iTidata);
               }
            }
            break;
         case 9:
            try {
               ComponentActivity.t((ComponentActivity) this.target);
            } catch(IllegalStateException e) {
               // Only these two exact messages are swallowed; any other IllegalStateException or
               // NullPointerException is rethrown.
               if (!TextUtils.equals(e.getMessage(), "Can not perform this action after onSaveInstanceState")) {
                  throw e;
               }
            } catch(NullPointerException e) {
               if (!TextUtils.equals(e.getMessage(), "Attempt to invoke virtual method 'android.os.Handler android.app.FragmentHostCallback.getHandler()' on a null object reference")) {
                  throw e;
               }
            }
            break;
         case 10:
            ((DialogFragment)this.target).mOnDismissListener.onDismiss(((DialogFragment)this.target).mDialog);
            break;
         case 11:
            // ensureAnimationInfo is called only when animation info is already present.
            if (((Fragment)this.target).mAnimationInfo != null) {
               ((Fragment)this.target).ensureAnimationInfo();
            }
            break;
         case 12:
            FragmentManager fm = (FragmentManager)this.target;
            // Pending fragment transactions are run right away; the true argument is passed to
            // execPendingActions as is.
            fm.execPendingActions(true);
            break;
         case 13:
            Object newValue = null;
            // The pending value is taken and reset to NOT_SET under the lock, so a value posted
            // after that point queues a new dispatch instead of being lost; setValue runs outside
            // the lock.
            synchronized (((LiveData) this.target).mDataLock) {
               newValue = ((LiveData) this.target).mPendingData;
               ((LiveData) this.target).mPendingData = LiveData.NOT_SET;
            }
            ((LiveData) this.target).setValue(newValue);
            break;
         case 14:
            FragmentStateAdapter hasBotData = (FragmentStateAdapter)this.target;
            // The grace period ends before gcFragments runs, so the collection does not skip work
            // because of it.
            hasBotData.mIsInGracePeriod = false;
            hasBotData.gcFragments();
            break;
         case 15:
            SnackbarHolder protectionCheckInfo = (SnackbarHolder)this.target;
            ExpandedTouchDelegate delegate = new ExpandedTouchDelegate(((SnackbarContentLayout)protectionCheckInfo.content).y);
            SnackbarContentLayout content = (SnackbarContentLayout)protectionCheckInfo.content;
            // The touch bounds grow by half the measured height on all four sides; a 48-pixel-high
            // view gains 24 pixels each way.
            int offset = content.u.getMeasuredHeight() / 2;
            delegate.expand(content.u, InsetsCompat.of(offset, offset, offset, offset));
            content.y.setTouchDelegate(delegate);
            break;
         case 16:
            ((DeviceViewHolder) this.target).connectButton.setVisibility(0);
            ((DeviceViewHolder) this.target).connectProgress.setVisibility(4);
            break;
         case 17:
            ScheduledTask scheduledTask = (ScheduledTask) this.target;
            // afterRun is called only after run returns normally; an exception from run skips it.
            scheduledTask.run();
            scheduledTask.afterRun();
            break;
         case 18:
            RalvaVioActivity.resetState(((GuideCompletionListener) this.target).activity);
            break;
         case 19:
            ((AdaptationModeClick) this.target).activity.startTestSound(1);
            break;
         case 20:
            ((AdaptationModeClick) this.target).activity.startTestSound(2);
            break;
         case 21:
            o_2 requestTarget = (o_2)this.target;
            requestTarget.v.e(requestTarget);
            break;
         case 22:
            View endIconView = ((TextInputLayout)this.target).endLayout.endIconView;
            // jumpDrawablesToCurrentState makes the icon drop its pressed look at once instead of
            // animating it.
            endIconView.performClick();
            endIconView.jumpDrawablesToCurrentState();
            break;
         case 23:
            notifyTimeout();
            break;
         case 24:
            ((HomeOneUI8xActivity) this.target).requestConnectToDevice();
            break;
         case 25:
            applyDialogPadding();
            break;
         case 26:
            refreshOptionsMenu();
            break;
         case 27:
            smoothScrollStep();
            break;
         case 28:
            pollConnection();
            break;
         default:
            // Any kind not matched by a case above lands here; the broker is disconnected with a
            // message that includes its runtime class name.
            ServiceBroker broker = ((ClientCallbacks)((g_2) this.target).u).client;
            broker.disconnect(broker.getClass().getName() + " disconnecting because it was signed out.");
      }

   }
}
