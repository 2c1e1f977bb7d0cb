// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator, outside code that no registry here serves: fades items in as they are added to a list.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
    @Override
    public void animateAdd(RecyclerView.ViewHolder holder) {
        holder.itemView.setAlpha(0.0f);
        holder.itemView.animate().alpha(1.0f).setDuration(120L).start();
    }
}
