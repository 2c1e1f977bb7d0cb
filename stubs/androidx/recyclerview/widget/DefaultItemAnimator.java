// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator, outside code that no registry here serves: fades items in as they are added to a list, and runs the queued fades: removals (e) out, additions (f) in. p marks what is queued (1 removals, 8 additions) and q is the lowest bottom edge among the removals.
package androidx.recyclerview.widget;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    public final ArrayList<RecyclerView.ViewHolder> e = new ArrayList<>();
    public final ArrayList<RecyclerView.ViewHolder> f = new ArrayList<>();
    public int p;
    public int q;

    @Override
    public void animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0.0f);
        holder.itemView.animate().alpha(1.0f).setDuration(120L).start();
    }

    // Ends whatever animation runs on the holder's view.
    public void l(RecyclerView.ViewHolder holder) {
        holder.itemView.animate().cancel();
    }

    @Override
    public void runPendingAnimations() {
        for (RecyclerView.ViewHolder holder : e) {
            View view = holder.itemView;
            view.animate().alpha(0.0f).setDuration(120L).withEndAction(() -> {
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                view.setAlpha(1.0f);
            }).start();
        }
        for (RecyclerView.ViewHolder holder : f) {
            holder.itemView.animate().alpha(1.0f).setDuration(120L).start();
        }
        e.clear();
        f.clear();
        p = 0;
        q = 0;
    }
}
