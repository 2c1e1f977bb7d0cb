/*
 * Shows a tappable bar on the home screen for one connected device, chosen from the device
 * database but never the one whose id matches the last Bluetooth address, and opens that device's
 * plugin when tapped. The constructor inflates the layout, runs updateUI once and registers a
 * broadcast receiver. Database, alias, connection and battery broadcasts lead back to updateUI.
 * updateUI picks the target, fills the icon and texts, and asks setVisibility to show or hide the
 * bar. show and hide animate width, alpha and icon margin, and change the list's bottom padding to
 * match. destroy must be called to unregister the receiver.
 */
package com.samsung.accessory.hearablemgr.module.home;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.animation.PathInterpolatorCompat;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.uhm.DeviceRegistryData;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.common.ui.OnSingleClickListener;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.BroadcastReceiverUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.core.plugininterface.PluginInterface;
import com.samsung.accessory.hearablemgr.module.home.drawer.Drawer;
import com.samsung.accessory.hearablemgr.module.home.drawer.DrawerListAdapter;

import java.util.ArrayList;
import java.util.List;

import android.util.Log;

class DeviceBar {
    private static final String TAG = "Zenith_DeviceBar";
    /**
     * Multiplier for every animation duration below; at 1 the durations are the raw millisecond
     * values, e.g. 150 and 400.
     */
    private static final long FACTOR_DURATION = 1;

    private final Activity mActivityOwner;
    private final ViewGroup mViewFrame;
    private final ViewGroup mViewParent; // parent of the frame
    private final ImageView mImageIcon; // R.id.image_icon
    private final TextView mTextTitle; // R.id.text_title
    private final TextView mTextDescription; // R.id.text_description
    private final View mParentRecyclerView; // R.id.recycler_view of the owner activity

    /**
     * Device the bar currently shows, or null. It is replaced on each updateUI and read by the
     * click handler and the battery broadcast filter.
     */
    private DeviceRegistryData mTargetDevice;

    /**
     * Set by the show and hide animator sets while they run, so setVisibility defers new requests
     * instead of starting a second animation.
     */
    boolean mIsAnimationRunning = false;
    /**
     * Only the latest show or hide request made during an animation is kept here; each new request
     * overwrites the previous one.
     */
    Runnable mAfterAnimationRunnable = null;
    /**
     * True only while the constructor runs, so the first show can use the launch animation even if
     * the parent is not yet shown.
     */
    boolean mIsOnLaunching = true;

    DeviceBar(Activity owner, ViewGroup deviceBarFrame) {
        Log.d(TAG, "DeviceBar() : owner=" + Util.toSimpleString(owner) + ", frame=" + Util.toSimpleString(deviceBarFrame));
        mActivityOwner = owner;
        mViewFrame = deviceBarFrame;
        mViewParent = (ViewGroup) deviceBarFrame.getParent();
        // The layout is added before the findViewById calls below, which look inside the frame for
        // the inflated children.
        deviceBarFrame.addView(LayoutInflater.from(owner).inflate(R.layout.layout_device_bar, deviceBarFrame, false));
        mImageIcon = deviceBarFrame.findViewById(R.id.image_icon);
        mTextTitle = deviceBarFrame.findViewById(R.id.text_title);
        mTextDescription = deviceBarFrame.findViewById(R.id.text_description);
        // Looked up on the activity, not the frame; it may be null, and
        // addRecyclerViewBottomPadding checks for that.
        mParentRecyclerView = owner.findViewById(R.id.recycler_view);

        mViewFrame.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onSingleClick(View v) {
                onClickButtonOpen(v);
            }
        });

        // Runs before mIsOnLaunching is cleared, so a device found at construction is shown with
        // the delayed launch animation.
        updateUI();

        BroadcastReceiverUtil.register(owner, mReceiver);

        mIsOnLaunching = false;
    }

    public void destroy() {
        Log.d(TAG, "destroy()");
        mAfterAnimationRunnable = null;
        // Clearing the pending runnable first means an animation that ends later has nothing to
        // post.
        BroadcastReceiverUtil.unregister(mActivityOwner, mReceiver);
    }

    /**
     * Builds the list of devices whose connected value is 2 and whose id differs, ignoring case,
     * from the last Bluetooth address. It then returns the first device of type 0; if there is
     * none, the first of type 1; then the first of type 2. Ties go to the earlier entry in the
     * database order. Example: [X type 2, Y type 1, Z type 1] gives Y. It returns null if no
     * device matches.
     */
    private DeviceRegistryData getTargetDevice() {
        DeviceRegistryData targetDevice;
        List<DeviceRegistryData> deviceList = Application.getUhmDatabase().getDeviceList();
        List<DeviceRegistryData> connectedDeviceList = new ArrayList<>();
        for (DeviceRegistryData data : deviceList) {
            if (data.connected.intValue() == 2
                    && !Util.equalsIgnoreCase(data.deviceId, BaseScreen.getLastBtAddress())) {
                connectedDeviceList.add(data);
            }
        }
        // Pick the first connected device by type priority: 0, then 1, then 2
        targetDevice = null;
        // Each pass stops once an earlier pass has found a device, so a lower type number always
        // wins.
        for (DeviceRegistryData data : connectedDeviceList) {
            if (targetDevice != null) {
                break;
            }
            if (UhmFwUtil.getType(data.deviceFixedName) == 0) {
                targetDevice = data;
            }
        }
        for (DeviceRegistryData data : connectedDeviceList) {
            if (targetDevice != null) {
                break;
            }
            if (UhmFwUtil.getType(data.deviceFixedName) == 1) {
                targetDevice = data;
            }
        }
        for (DeviceRegistryData data : connectedDeviceList) {
            if (targetDevice != null) {
                break;
            }
            if (UhmFwUtil.getType(data.deviceFixedName) == 2) {
                targetDevice = data;
            }
        }
        Log.d(TAG, "getTargetDevice() : " + (targetDevice != null ? targetDevice.deviceFixedName : null));
        return targetDevice;
    }

    private void updateUI() {
        Log.d(TAG, "updateUI()");
        mTargetDevice = getTargetDevice();
        if (mTargetDevice != null) {
            // The icon and the name are looked up from the fixed name; the title falls back to
            // deviceName when the drawer name is empty.
            mImageIcon.setImageResource(DrawerListAdapter.getDeviceDrawerIcon(mTargetDevice.deviceFixedName));
            String name = Drawer.getDrawerListName(mTargetDevice, null);
            mTextTitle.setText(TextUtils.isEmpty(name) ? mTargetDevice.deviceName : name);

            PluginInterface.BatteryLevel batteryLevel = PluginInterface.getBatteryLevel(mTargetDevice.deviceId);
            // No known battery level shows the plain connected text; otherwise the battery label
            // is joined to the level's buds string by a space.
            if (batteryLevel == null) {
                mTextDescription.setText(R.string.connected);
            } else {
                mTextDescription.setText(mActivityOwner.getString(R.string.battery) + " " + batteryLevel.toBudsString());
            }

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    /**
     * Maps VISIBLE to show and anything else to hide. While an animation runs, the choice is only
     * stored and is posted from the animator set's end listener.
     */
    private void setVisibility(int visibility) {
        Runnable showOrHideRunnable = (visibility == View.VISIBLE) ? this::show : this::hide;

        if (mIsAnimationRunning) {
            mAfterAnimationRunnable = showOrHideRunnable;
        } else {
            showOrHideRunnable.run();
        }
    }

    /**
     * Width the bar grows to, as a fraction of the display width from a float dimension. Example:
     * a 1080 px wide display and a fraction of 0.9 give (int) 972.0 = 972 px.
     */
    private int calcViewParentWidth() {
        float minPercentage = UiUtil.getFloatDimensionResource(mViewFrame.getResources(),
                R.dimen.device_bar_width_percent);
        Point size = UiUtil.getDisplaySize(mActivityOwner);
        int width = (int) (size.x * minPercentage);
        Log.d(TAG, "calcViewParentWidth() : " + width + " (" + size.x + ", " + size.y + ")");
        return width;
    }

    private void show() {
        Log.d(TAG, "show() : " + mViewParent.isShown());

        // A repeated show request while the bar is already visible does nothing. hide leaves the
        // frame INVISIBLE, so it passes this check.
        if (mViewFrame.getVisibility() == View.VISIBLE) {
            Log.w(TAG, "show() : already show");
            return;
        }

        final int widthMin = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_min_width);
        final int iconMarginStartMin = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_icon_margin_start_min);
        final int iconMarginStartMax = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_icon_margin_start_max);

        // Starting state: the parent is transparent, the texts are gone, and the frame has its
        // minimum width with the icon at its smallest start margin.
        Runnable beforeRunnable = () -> {
            mViewParent.setAlpha(0f);
            mViewFrame.setVisibility(View.VISIBLE);
            mTextTitle.setVisibility(View.GONE);
            mTextDescription.setVisibility(View.GONE);
            UiUtil.setViewWidth(mViewFrame, widthMin);
            UiUtil.setViewLeftMargin(mImageIcon, iconMarginStartMin);
        };

        // Final state, also used with no animation: the parent is opaque, the texts are visible,
        // the icon sits at its largest margin, and the list gets padding for the bar.
        Runnable afterRunnable = () -> {
            mViewParent.setAlpha(1f);
            mViewFrame.setVisibility(View.VISIBLE);
            mTextTitle.setAlpha(1);
            mTextDescription.setAlpha(1);
            mTextTitle.setVisibility(View.VISIBLE);
            mTextDescription.setVisibility(View.VISIBLE);
            UiUtil.setViewWidth(mViewFrame, 0);
            UiUtil.setViewLeftMargin(mImageIcon, iconMarginStartMax);
            addRecyclerViewBottomPadding(true);
        };

        // Animates only when the parent is on screen or during the first launch; otherwise the bar
        // jumps straight to the final state.
        if (mViewParent.isShown() || mIsOnLaunching) {
            ValueAnimator animatorFaDeIn = ValueAnimator.ofFloat(0f, 1f);
            animatorFaDeIn.addUpdateListener(a -> mViewParent.setAlpha((float) a.getAnimatedValue()));
            animatorFaDeIn.setDuration(FACTOR_DURATION * 150);
            animatorFaDeIn.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f));

            // The launch sequence moves the frame up 25 dp and back down; the values are converted
            // to pixels on each frame.
            ValueAnimator animatorTranslationUp = ValueAnimator.ofFloat(0, -25f);
            animatorTranslationUp.addUpdateListener(a -> mViewFrame.setTranslationY(UiUtil.DP_TO_PX((float) a.getAnimatedValue())));
            animatorTranslationUp.setDuration(FACTOR_DURATION * 150);
            animatorTranslationUp.setInterpolator(PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f));

            ValueAnimator animatorTranslationDown = ValueAnimator.ofFloat(-25f, 0);
            animatorTranslationDown.addUpdateListener(a -> mViewFrame.setTranslationY(UiUtil.DP_TO_PX((float) a.getAnimatedValue())));
            animatorTranslationDown.setDuration(FACTOR_DURATION * 150);
            animatorTranslationDown.setInterpolator(PathInterpolatorCompat.create(0.66f, 0f, 0.34f, 1f));

            // Grows from the minimum width to the calculated width. The icon margin moves with the
            // animated fraction; for example, with a minimum of 8, a maximum of 24 and a fraction
            // of 0.5, the margin is 8 + 16 * 0.5 = 16.
            ValueAnimator animatorWidth = ValueAnimator.ofInt(widthMin, calcViewParentWidth());
            animatorWidth.addUpdateListener(a -> {
                UiUtil.setViewWidth(mViewFrame, (int) a.getAnimatedValue());
                UiUtil.setViewLeftMargin(mImageIcon, (int) (iconMarginStartMin
                        + (iconMarginStartMax - iconMarginStartMin) * a.getAnimatedFraction()));
            });
            animatorWidth.addListener(new UiUtil.AnimatorListener() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // At the end the same width of 0 as in afterRunnable is applied, replacing the
                    // last animated pixel width.
                    UiUtil.setViewWidth(mViewFrame, 0);
                }
            });
            animatorWidth.setDuration(FACTOR_DURATION * 400);
            animatorWidth.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0f, 1f));

            ValueAnimator animatorTextFadeIn = ValueAnimator.ofFloat(0f, 1f);
            animatorTextFadeIn.addUpdateListener(a -> {
                mTextTitle.setAlpha((float) a.getAnimatedValue());
                mTextDescription.setAlpha((float) a.getAnimatedValue());
            });
            animatorTextFadeIn.addListener(new UiUtil.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mTextTitle.setVisibility(View.VISIBLE);
                    mTextDescription.setVisibility(View.VISIBLE);
                }
            });

            animatorTextFadeIn.setDuration(FACTOR_DURATION * 400);
            animatorTextFadeIn.setInterpolator(PathInterpolatorCompat.create(0.66f, 0f, 0.34f, 1f));

            AnimatorSet animatorSet = new AnimatorSet();

            // Launch order: fade-in with the upward move (150 ms), then the downward move (150
            // ms), then width with text fade-in (400 ms), after a 500 ms delay, about 1.2 s in
            // all. Without launch, the fade-in (150 ms) is followed by width and text (400 ms).
            if (mIsOnLaunching) {
                animatorSet.play(animatorFaDeIn).with(animatorTranslationUp);
                animatorSet.play(animatorTranslationUp).before(animatorTranslationDown);
                animatorSet.play(animatorWidth).after(animatorTranslationDown);
                animatorSet.setStartDelay(500);
            } else {
                animatorSet.play(animatorFaDeIn);
                animatorSet.play(animatorWidth).after(animatorFaDeIn);
            }
            // Holds in both branches, so the text fade always runs alongside the width growth.
            animatorSet.play(animatorWidth).with(animatorTextFadeIn);
            animatorSet.addListener(new UiUtil.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mIsAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    afterRunnable.run();
                    mIsAnimationRunning = false;
                    if (mAfterAnimationRunnable != null) {
                        mViewFrame.post(mAfterAnimationRunnable);
                        mAfterAnimationRunnable = null;
                    }
                }
            });

            // The starting state must be set before start; otherwise the frame would flash at its
            // old width and alpha during the start delay.
            beforeRunnable.run();
            animatorSet.start();
        } else {
            afterRunnable.run();
        }
    }

    private void hide() {
        Log.d(TAG, "hide() : " + mViewParent.isShown());

        // Only a visible frame is hidden, so repeated hide requests are ignored.
        if (mViewFrame.getVisibility() != View.VISIBLE) {
            Log.w(TAG, "hide() : already hide");
            return;
        }

        final int widthMin = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_min_width);
        final int iconMarginStartMin = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_icon_margin_start_min);
        final int iconMarginStartMax = mViewFrame.getResources().getDimensionPixelSize(R.dimen.device_bar_icon_margin_start_max);

        // Hidden state: the frame is INVISIBLE, the parent and texts are transparent, the frame
        // has its minimum width and icon margin, and the list padding returns to its base value.
        Runnable afterRunnable = () -> {
            mViewParent.setAlpha(0f);
            mViewFrame.setVisibility(View.INVISIBLE);
            mTextTitle.setAlpha(0f);
            mTextDescription.setAlpha(0f);
            mTextTitle.setVisibility(View.GONE);
            mTextDescription.setVisibility(View.GONE);
            UiUtil.setViewWidth(mViewFrame, widthMin);
            UiUtil.setViewLeftMargin(mImageIcon, iconMarginStartMin);
            addRecyclerViewBottomPadding(false);
        };

        if (mViewParent.isShown()) {
            // Shrinks from the current laid-out width; the icon margin runs from the maximum back
            // to the minimum, using 1 minus the fraction.
            ValueAnimator animatorWidth = ValueAnimator.ofInt(mViewFrame.getWidth(), widthMin);
            animatorWidth.addUpdateListener(a -> {
                UiUtil.setViewWidth(mViewFrame, (int) a.getAnimatedValue());
                UiUtil.setViewLeftMargin(mImageIcon, (int) (iconMarginStartMin
                        + (iconMarginStartMax - iconMarginStartMin) * (1 - a.getAnimatedFraction())));
            });
            animatorWidth.setDuration(FACTOR_DURATION * 400);
            animatorWidth.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0f, 1f));

            ValueAnimator animatorTextFade = ValueAnimator.ofFloat(1f, 0f);
            animatorTextFade.addUpdateListener(a -> {
                mTextTitle.setAlpha((float) a.getAnimatedValue());
                mTextDescription.setAlpha((float) a.getAnimatedValue());
            });
            animatorTextFade.setDuration(FACTOR_DURATION * 400);
            animatorTextFade.setInterpolator(PathInterpolatorCompat.create(0.25f, 0.22f, 0f, 1f));

            ValueAnimator animatorFaDeOut = ValueAnimator.ofFloat(1f, 0f);
            animatorFaDeOut.addUpdateListener(a -> mViewParent.setAlpha((float) a.getAnimatedValue()));
            animatorFaDeOut.setDuration(FACTOR_DURATION * 200);
            animatorFaDeOut.setInterpolator(PathInterpolatorCompat.create(0.66f, 0f, 0.34f, 1f));

            AnimatorSet animatorSet = new AnimatorSet();
            // Width and text fade run together for 400 ms, then the parent fades out over 200 ms,
            // about 600 ms in all.
            animatorSet.play(animatorWidth).with(animatorTextFade);
            animatorSet.play(animatorFaDeOut).after(animatorWidth);

            animatorSet.addListener(new UiUtil.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    mIsAnimationRunning = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    afterRunnable.run();
                    mIsAnimationRunning = false;
                    if (mAfterAnimationRunnable != null) {
                        mViewFrame.post(mAfterAnimationRunnable);
                        mAfterAnimationRunnable = null;
                    }
                }
            });
            animatorSet.start();
        } else {
            afterRunnable.run();
        }
    }

    /**
     * Measures the frame with an unspecified spec to get its natural height, and uses that as the
     * list's bottom padding while the bar is shown. Otherwise it uses the home list's base padding
     * dimension. Left, top and right padding are set to 0.
     */
    private void addRecyclerViewBottomPadding(boolean showDeviceBar) {
        if (mParentRecyclerView != null) {
            mViewFrame.measure(0, 0);
            int measureHeight = mViewFrame.getMeasuredHeight();
            int baseHeight = (int) mActivityOwner.getResources().getDimension(R.dimen.home_list_padding_bottom);
            mParentRecyclerView.setPadding(0, 0, 0,
                    showDeviceBar ? measureHeight : baseHeight);
            Log.d(TAG, "addRecyclerViewBottomPadding() : measureHeight=" + measureHeight);
        }
    }

    /**
     * Does nothing when no target device is set; otherwise it hands the last Bluetooth address and
     * the target's id and name to the plugin launcher.
     */
    private void onClickButtonOpen(View view) {
        Log.d(TAG, "onClickButtonOpen()");
        if (mTargetDevice != null) {
            UhmFwUtil.handlePluginLaunch(mActivityOwner, BaseScreen.getLastBtAddress(),
                    mTargetDevice.deviceId, mTargetDevice.deviceName);
        }
    }

    /**
     * Listens for database updates, alias changes, connect and disconnect, and plugin battery
     * updates; each leads to a full updateUI, which can change the target and the visibility.
     */
    private final BroadcastReceiverUtil.Receiver mReceiver = new BroadcastReceiverUtil.Receiver() {
        @Override
        public void setIntentFilter(IntentFilter filter) {
            filter.addAction("com.samsung.accessory.hearablenmgr.core.uhmdb.UhmDatabase.ACTION_DB_UPDATED");
            filter.addAction("android.bluetooth.device.action.ALIAS_CHANGED");
            filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_CONNECTED");
            filter.addAction("com.samsung.accessory.hearablemgr.core.service.CoreService.ACTION_DEVICE_DISCONNECTED");
            filter.addAction("com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED");
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "onReceive() : " + intent.getAction());

            switch (intent.getAction()) {
                case "com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED": {
                    String address = intent.getStringExtra("device_address");
                    Log.d(TAG, "onReceive() : ACTION_PLUGIN_BATTERY_LEVEL_UPDATED : address=" + BluetoothUtil.privateAddress(address));
                    // A battery update refreshes the bar only when its address matches the shown
                    // device, ignoring case; updates for other devices are dropped.
                    if (mTargetDevice != null && Util.equalsIgnoreCase(address, mTargetDevice.deviceId)) {
                        updateUI();
                    }
                    break;
                }

                default:
                    updateUI();
                    break;
            }
        }
    };
}
