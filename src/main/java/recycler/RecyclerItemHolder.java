package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row's view holder. ownerRecyclerView is the list the row is shown in, null while the row
 * is not in a list.
 */
public class RecyclerItemHolder extends RecyclerView.ViewHolder {
    public RecyclerView ownerRecyclerView;

    public RecyclerItemHolder(View itemView) {
        super(itemView);
    }
}
