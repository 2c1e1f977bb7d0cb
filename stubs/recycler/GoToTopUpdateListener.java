// Stand-in for the OneUI RecyclerView's go-to-top animation listener, outside code that no registry here serves: kinds 2 (fade-in) and 3 (fade-out) set the button's alpha from the running animation.
package recycler;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

public final class GoToTopUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final int kind;

    public GoToTopUpdateListener(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        if (recyclerView.k1 != null) {
            if (kind == 2) {
                recyclerView.k1.setVisibility(android.view.View.VISIBLE);
            }
            recyclerView.k1.setAlpha((Float) animation.getAnimatedValue());
        }
    }
}
