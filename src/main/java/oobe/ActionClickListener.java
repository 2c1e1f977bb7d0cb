/*
 * Handles a tap according to the kind fixed at construction. Kinds 6 and 8 start their screen from
 * the tapped view's context, so they need no target. Only kind 9 reads target, and for it target
 * must be a TipsVIListFragment. Any other kind leaves the tap unhandled.
 */
package oobe;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.module.tipsmanual.TipsVIListFragment;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchControlsActivity;

import animation.AnimationView;

/**
 * Actions of the tips pages: 6 opens the search, 8 opens the touch controls settings, 9 starts or
 * stops the page's animation.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        Context context = view.getContext();
        switch (kind) {
            case 6:
                context.startActivity(new Intent(context, SearchResultActivity.class));
                return;
            case 8:
                context.startActivity(new Intent(context, TouchControlsActivity.class));
                return;
            case 9: {
                TipsVIListFragment fragment = (TipsVIListFragment) target;
                AnimationView animationView = fragment.animationView;
                // isPlaying is the view's own record of the state, set right after each call, so
                // every tap does the opposite of the one before it.
                if (animationView.isPlaying) {
                    animationView.stopAnimation();
                    animationView.isPlaying = false;
                } else {
                    animationView.playAnimation();
                    animationView.isPlaying = true;
                }
                return;
            }
            default:
                return;
        }
    }
}
