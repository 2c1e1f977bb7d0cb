// Stand-in for androidx.viewpager2.adapter.FragmentStateAdapter, outside code that no registry here serves: pages of a ViewPager2 that are fragments, each created once and placed in its page's container.
package androidx.viewpager2.adapter;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.a_2;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public abstract class FragmentStateAdapter extends RecyclerView.Adapter<FragmentStateAdapter.FragmentViewHolder> {
    private final FragmentManager fragmentManager;
    /**
     * This stub keys fragments by adapter position; the library keys them by getItemId, so after a
     * data change a position here can still hold the fragment of whatever item sat there before.
     */
    private final SparseArray<Fragment> fragments = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    // True for a while after the data changes, so fragments are not dropped while pages are rebound.
    public boolean mIsInGracePeriod;
    private ViewPager2 pager;

    public static final class FragmentViewHolder extends RecyclerView.ViewHolder {
        FragmentViewHolder(FrameLayout container) {
            super(container);
        }
    }

    public FragmentStateAdapter(FragmentActivity activity) {
        this.fragmentManager = activity.getSupportFragmentManager();
        // This stub never turns on stable ids, while the library's constructor does.
        dataObservable.registerObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                if (mIsInGracePeriod) {
                    return;
                }
                mIsInGracePeriod = true;
                handler.postDelayed(() -> {
                    mIsInGracePeriod = false;
                    gcFragments();
                }, 10000L);
            }
        });
    }

    public abstract Fragment createFragment(int position);

    @Override
    public final FragmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the pager's current page resumes; the pages beside it stay started.
        if (pager == null && parent.getTag() instanceof ViewPager2) {
            pager = (ViewPager2) parent.getTag();
            pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                @Override
                public void onPageSelected(int position) {
                    a_2 transaction = new a_2(fragmentManager);
                    for (int i = 0; i < fragments.size(); i++) {
                        transaction.setMaxLifecycle(fragments.valueAt(i), fragments.keyAt(i) == position ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
                    }
                    transaction.d();
                }
            });
        }
        FrameLayout container = new FrameLayout(parent.getContext());
        container.setId(View.generateViewId());
        container.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setSaveEnabled(false);
        return new FragmentViewHolder(container);
    }

    @Override
    public final void onBindViewHolder(FragmentViewHolder holder, int position) {
        FrameLayout container = (FrameLayout) holder.itemView;
        Fragment fragment = fragments.get(position);
        if (fragment == null) {
            fragment = createFragment(position);
            fragments.put(position, fragment);
        }
        if (!fragment.isAdded()) {
            a_2 transaction = new a_2(fragmentManager);
            transaction.setMaxLifecycle(fragment, pager == null || position == pager.getCurrentItem() ? Lifecycle.State.RESUMED : Lifecycle.State.STARTED);
            transaction.g(container.getId(), fragment, "f" + position, 1);
            transaction.d();
            return;
        }
        View view = fragment.getView();
        if (view != null && view.getParent() != container) {
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.removeAllViews();
            container.addView(view);
        }
    }

    public final void gcFragments() {
        int count = getItemCount();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            // Only fragments whose position is now at or past the item count are dropped here; the
            // library drops fragments whose ids containsItem rejects.
            if (fragments.keyAt(i) >= count) {
                Fragment fragment = fragments.valueAt(i);
                fragments.removeAt(i);
                if (fragment.isAdded()) {
                    a_2 transaction = new a_2(fragmentManager);
                    transaction.g(0, fragment, null, 3);
                    transaction.d();
                }
            }
        }
    }
}
