/*
 * Tracks ViewPager2 page changes for the home device pager. Page selection marks one dot in
 * dotContainer as selected, and when scrolling settles on a page for a device other than the last
 * connected one, it hides the activity's list, shows the swipe icons and launches that device's
 * plugin. Any other scroll state stops that animation. addDot builds and inserts dots, and
 * findItemIndex locates deviceAddress in items.
 */
package home.ui;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.res.DimenRes;
import app.ui.click.DashboardDevice;

import com.google.gson.internal.e_2;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

import java.util.ArrayList;

import androidx.viewpager2.widget.ViewPager2;

/**
 * 뷰페이저의 페이지 변경 콜백으로 dot indicator 를 관리합니다.
 * - dot 을 추가합니다.
 * - 페이지 선택시 해당 dot 을 선택 상태로 표시합니다.
 * - 스크롤이 멈추면 현재 페이지의 기기로 전환을 시작합니다.
 */
public final class PageIndicator extends ViewPager2.OnPageChangeCallback {
    public static final String TAG = "Zenith_ViewIndicator";

    public ArrayList items;
    public String deviceAddress;
    public HomeActivity activity;
    public e_2 activityRef;
    public LinearLayout dotContainer;
    /**
     * Drawable resource applied as each new dot's background.
     */
    public int dotBackground;

    @Override
    public final void onPageScrollStateChanged(int i) {
        // Returns early when the current item has no entry in items.
        int currentItem = activity.mainHeaderPager.getCurrentItem();
        ArrayList arrayList = items;
        if (currentItem >= arrayList.size()) {
            return;
        }
        Log.i(TAG, "List size: " + arrayList.size());
        DashboardDevice dashboardDevice = (DashboardDevice) arrayList.get(currentItem);
        Log.i(TAG, " currentIndex: " + currentItem);
        // Nothing happens when the page shown already belongs to the last connected device.
        if (BaseScreen.getLastBtAddress().equals(dashboardDevice.deviceId)) {
            return;
        }
        // State 0 is idle in ViewPager2: the swipe animation starts and the plugin for the shown
        // device launches; every other state stops the animation.
        if (i == 0) {
            int defaultIndex = HomeActivity.DEFAULT_INDEX;
            HomeActivity homeActivity = this.activity;
            homeActivity.getClass();
            Log.i("Zenith_HomeActivity", "startSwipeAnimation()");
            // 4 is View.INVISIBLE.
            homeActivity.recyclerView.setVisibility(4);
            homeActivity.swipeInProgress = true;
            homeActivity.deviceSwipeSettingsIcon.setVisibility(View.VISIBLE);
            homeActivity.deviceSwipeExpandedIcon.setVisibility(View.VISIBLE);
            homeActivity.deviceSwipeCustomIcon.setVisibility(View.VISIBLE);
            UhmFwUtil.handlePluginLaunch(activity.hostActivity, dashboardDevice.deviceId, dashboardDevice.deviceName, dashboardDevice.deviceType);
            return;
        }
        int defaultIndex = HomeActivity.DEFAULT_INDEX;
        this.activity.stopSwipeAnimation();
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {}

    @Override
    public final void onPageSelected(int position) {
        LinearLayout container = dotContainer;
        if (container.getChildCount() > 1) {
            // Dots are picked by position modulo the dot count, so position 4 with 3 dots selects
            // dot 1; a single dot is never changed.
            int selectedIndex = position % container.getChildCount();
            for (int i = 0; i < dotContainer.getChildCount(); i++) {
                dotContainer.getChildAt(i).setSelected(i == selectedIndex);
            }
        }
    }

    // 인디케이터를 추가합니다.
    public final ImageView addDot(int i) {
        final ImageView dot = new ImageView(activity);
        Resources resources = activity.getResources();
        // Dots are square at the indicator dot size, with equal left and right margins.
        final int dimen = resources.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_size);
        final int dimen2 = resources.getDimensionPixelSize(DimenRes.main_viewpager_indicator_dot_lr_margin);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dimen, dimen);
        layoutParams.setMargins(dimen2, 0, dimen2, 0);
        dot.setLayoutParams(layoutParams);
        dot.setBackgroundResource(dotBackground);
        // ViewGroup requires i to be at most the current child count, or -1 to append.
        dotContainer.addView(dot, i);
        return dot;
    }

    /**
     * Linear search for the first item whose deviceId equals deviceAddress, giving -1 when none
     * matches or the list is empty.
     */
    public final int findItemIndex() {
        for (int i = 0; i < items.size(); i++) {
            if (((DashboardDevice) items.get(i)).deviceId.equals(deviceAddress)) {
                return i;
            }
        }
        return -1;
    }
}
