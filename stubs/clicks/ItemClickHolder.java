// Stands in for outside code: the Material paging app bar's indicator click listener bound to its app bar view (named clicks.ItemClickHolder in the code).
package clicks;

import com.google.android.material.appbar.model.view.ViewPagerAppBarView;

import indicator.ItemClickListener;

public final class ItemClickHolder implements ItemClickListener {
    public final ViewPagerAppBarView appBarView;

    public ItemClickHolder(ViewPagerAppBarView appBarView) {
        this.appBarView = appBarView;
    }
}
