package oobe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.FitTestActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsAnimationFragment;

import widgethelper.WidgetAddHelper;

/**
 * Actions of the tips pages: 1 adds the widget to the home screen, 2 pauses or resumes the page's
 * animation, 3 opens the search, 4 starts the earbud fit test, 5 is a tap on a still picture.
 */
public final class TipsActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public TipsActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        switch (kind) {
            case 1:
                WidgetAddHelper.requestPinWidget(new Bundle());
                return;
            case 2: {
                TipsAnimationFragment fragment = (TipsAnimationFragment) target;
                if (fragment.isAnimationPaused) {
                    fragment.animationView.e();
                    fragment.isAnimationPaused = false;
                } else {
                    fragment.animationView.a();
                    fragment.isAnimationPaused = true;
                }
                fragment.updateAccessibilityDelegate();
                return;
            }
            case 3:
                context.startActivity(new Intent(context, SearchResultActivity.class));
                return;
            case 4:
                context.startActivity(new Intent(context, FitTestActivity.class));
                return;
            default:
                Log.i("TipsImageFragment", "image clicked");
                return;
        }
    }
}
