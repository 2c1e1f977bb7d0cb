package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list adapters: rows are RecyclerItemHolders, created for the list they go in.
 */
public abstract class RecyclerAdapterBase extends RecyclerView.Adapter<RecyclerItemHolder> {

    @Override
    public final RecyclerItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent, viewType);
    }

    public abstract RecyclerItemHolder onCreateViewHolder(RecyclerView parent, int viewType);
}
