// Stands in for outside code: RecyclerView's prefetch task (named recycler.RecyclerItemInfo in the code), ordered by view, urgency, priority and distance.
package recycler;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemInfo {
    public RecyclerView recyclerView;
    public boolean urgent;
    public int priority;
    public int distance;
}
