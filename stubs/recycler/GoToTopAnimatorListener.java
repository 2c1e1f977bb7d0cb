// Stand-in for the OneUI RecyclerView's go-to-top animator listener, outside code that no registry here serves: when the fade-out ends the button is hidden.
package recycler;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GoToTopAnimatorListener extends AnimatorListenerAdapter {
    public final RecyclerView recyclerView;
    public final int kind;

    public GoToTopAnimatorListener(RecyclerView recyclerView, int kind) {
        this.recyclerView = recyclerView;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (recyclerView.k1 != null) {
            recyclerView.k1.setVisibility(View.GONE);
        }
    }
}
