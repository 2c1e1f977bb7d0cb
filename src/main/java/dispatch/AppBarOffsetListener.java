package dispatch;

import com.google.android.material.appbar.AppBarLayout;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeActivity;

/**
 * Fades the home screen's expanded title area out as the app bar collapses and back in as it
 * expands.
 */
public final class AppBarOffsetListener implements AppBarLayout.OnOffsetChangedListener {
    public final HomeActivity activity;

    public AppBarOffsetListener(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        int range = appBarLayout.getUpNestedPreScrollRange();
        if (range <= 0 || activity.toolbarContents == null) {
            return;
        }
        float collapsed = Math.min(1.0f, Math.abs(verticalOffset) / (float) range);
        activity.toolbarContents.setAlpha(1.0f - collapsed);
    }
}
