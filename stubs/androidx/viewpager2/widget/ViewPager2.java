// Stand-in for androidx.viewpager2.widget.ViewPager2, outside code that no registry here serves: shows one full-size page at a time from a list adapter, pages by swipe or setCurrentItem, and reports page changes to its callbacks.
package androidx.viewpager2.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class ViewPager2 extends ViewGroup {
    public static final int ORIENTATION_HORIZONTAL = 0;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    public static final int OFFSCREEN_PAGE_LIMIT_DEFAULT = -1;

    // The registered page change callbacks.
    public final Callbacks v = new Callbacks();

    private RecyclerView.Adapter adapter;
    // The list the pages are created for, as the adapter's rows are.
    private final RecyclerView list = new RecyclerView(getContext());
    /**
     * Pages here are made by the adapter for each position in the offscreen window, kept by
     * position and never recycled; the library shows them through a child RecyclerView that
     * recycles its view holders.
     */
    private final SparseArray<RecyclerView.ViewHolder> pages = new SparseArray<>();
    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            for (int i = 0; i < pages.size(); i++) {
                removeView(pages.valueAt(i).itemView);
            }
            pages.clear();
            int count = itemCount();
            if (current >= count) {
                current = Math.max(0, count - 1);
            }
            populate();
        }
    };
    private int current;
    private int orientation = ORIENTATION_HORIZONTAL;
    private int offscreenLimit = OFFSCREEN_PAGE_LIMIT_DEFAULT;
    private boolean userInputEnabled = true;
    private PageTransformer transformer;
    private int scrollState = SCROLL_STATE_IDLE;
    private float dragOffset;
    private float downX;
    private float downY;
    private float lastPos;
    private VelocityTracker velocityTracker;
    private ValueAnimator settle;
    private final int touchSlop;

    public static final class Callbacks {
        public final ArrayList<OnPageChangeCallback> b = new ArrayList<>();

        void scrolled(int position, float offset, int offsetPixels) {
            for (OnPageChangeCallback callback : new ArrayList<>(b)) {
                callback.onPageScrolled(position, offset, offsetPixels);
            }
        }

        void selected(int position) {
            for (OnPageChangeCallback callback : new ArrayList<>(b)) {
                callback.onPageSelected(position);
            }
        }

        void stateChanged(int state) {
            for (OnPageChangeCallback callback : new ArrayList<>(b)) {
                callback.onPageScrollStateChanged(state);
            }
        }
    }

    public abstract static class OnPageChangeCallback {
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
        }

        public void onPageScrollStateChanged(int state) {
        }
    }

    public interface PageTransformer {
        void transformPage(View page, float position);
    }

    public ViewPager2(Context context) {
        this(context, null);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewPager2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // The list's tag names its pager, as a real pager is its list's parent.
        list.setTag(this);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        if (this.adapter != null) {
            this.adapter.dataObservable.unregisterObserver(observer);
        }
        for (int i = 0; i < pages.size(); i++) {
            removeView(pages.valueAt(i).itemView);
        }
        pages.clear();
        this.adapter = adapter;
        current = 0;
        if (adapter != null) {
            adapter.dataObservable.registerObserver(observer);
        }
        populate();
        if (itemCount() > 0) {
            v.selected(0);
        }
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
        requestLayout();
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOffscreenPageLimit(int limit) {
        if (limit < 1 && limit != OFFSCREEN_PAGE_LIMIT_DEFAULT) {
            throw new IllegalArgumentException("Offscreen page limit must be OFFSCREEN_PAGE_LIMIT_DEFAULT or a number > 0");
        }
        offscreenLimit = limit;
        populate();
    }

    public void setUserInputEnabled(boolean enabled) {
        userInputEnabled = enabled;
    }

    public void setPageTransformer(PageTransformer transformer) {
        this.transformer = transformer;
        requestLayout();
    }

    public void registerOnPageChangeCallback(OnPageChangeCallback callback) {
        v.b.add(callback);
    }

    public int getCurrentItem() {
        return current;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    public void setCurrentItem(int item, boolean smoothScroll) {
        int count = itemCount();
        if (count <= 0) {
            return;
        }
        item = Math.max(0, Math.min(item, count - 1));
        if (item == current && scrollState == SCROLL_STATE_IDLE) {
            return;
        }
        if (settle != null) {
            settle.cancel();
        }
        if (!smoothScroll || pageSize() == 0) {
            current = item;
            dragOffset = 0;
            populate();
            v.selected(item);
            v.scrolled(item, 0f, 0);
            return;
        }
        // The pages between are skipped: the target is placed beside the current page and slides in.
        float from = (item - current) * (float) pageSize() + dragOffset;
        current = item;
        populate();
        dragOffset = from;
        v.selected(item);
        settleTo(0f);
    }

    public final void c(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }

    private int itemCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    private int pageSize() {
        return orientation == ORIENTATION_HORIZONTAL ? getWidth() - getPaddingLeft() - getPaddingRight() : getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private void populate() {
        int count = itemCount();
        // The default limit keeps one page on each side here, while the library's default lays out
        // no extra offscreen pages and leaves caching to its RecyclerView.
        int limit = offscreenLimit == OFFSCREEN_PAGE_LIMIT_DEFAULT ? 1 : offscreenLimit;
        int first = Math.max(0, current - limit);
        int last = Math.min(count - 1, current + limit);
        for (int i = pages.size() - 1; i >= 0; i--) {
            int position = pages.keyAt(i);
            if (position < first || position > last) {
                RecyclerView.ViewHolder holder = pages.valueAt(i);
                pages.removeAt(i);
                removeView(holder.itemView);
            }
        }
        for (int position = first; position <= last; position++) {
            if (pages.get(position) != null) {
                continue;
            }
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
            pages.put(position, holder);
            addView(holder.itemView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            adapter.bindViewHolder(holder, position);
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightSpec);
        setMeasuredDimension(width, height);
        int childWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - getPaddingLeft() - getPaddingRight()), MeasureSpec.EXACTLY);
        int childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, height - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(childWidth, childHeight);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        placePages();
    }

    private void placePages() {
        int size = pageSize();
        boolean rtl = orientation == ORIENTATION_HORIZONTAL && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
        for (int i = 0; i < pages.size(); i++) {
            int position = pages.keyAt(i);
            View page = pages.valueAt(i).itemView;
            float offset = (position - current) * (float) size - dragOffset;
            int shift = Math.round(rtl ? -offset : offset);
            int left = getPaddingLeft();
            int top = getPaddingTop();
            if (orientation == ORIENTATION_HORIZONTAL) {
                left += shift;
            } else {
                top += shift;
            }
            page.layout(left, top, left + page.getMeasuredWidth(), top + page.getMeasuredHeight());
            if (transformer != null && size > 0) {
                transformer.transformPage(page, offset / size);
            }
        }
    }

    private void setScrollState(int state) {
        if (scrollState != state) {
            scrollState = state;
            v.stateChanged(state);
        }
    }

    private void dispatchScrolled() {
        int size = pageSize();
        if (size == 0) {
            return;
        }
        float exact = current + dragOffset / size;
        int position = (int) Math.floor(exact);
        float fraction = exact - position;
        v.scrolled(position, fraction, Math.round(fraction * size));
    }

    private void settleTo(float target) {
        setScrollState(SCROLL_STATE_SETTLING);
        settle = ValueAnimator.ofFloat(dragOffset, target);
        // Settling always takes a fixed 250 ms here; the library smooth-scrolls its list, so the
        // time depends on the distance.
        settle.setDuration(250L);
        settle.addUpdateListener(animation -> {
            dragOffset = (Float) animation.getAnimatedValue();
            placePages();
            dispatchScrolled();
        });
        settle.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settle = null;
                dragOffset = 0;
                placePages();
                populate();
                setScrollState(SCROLL_STATE_IDLE);
            }
        });
        settle.start();
    }

    private float axis(MotionEvent event) {
        return orientation == ORIENTATION_HORIZONTAL ? event.getX() : event.getY();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!userInputEnabled || itemCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastPos = axis(event);
                return scrollState == SCROLL_STATE_SETTLING;
            case MotionEvent.ACTION_MOVE:
                float along = orientation == ORIENTATION_HORIZONTAL ? event.getX() - downX : event.getY() - downY;
                float across = orientation == ORIENTATION_HORIZONTAL ? event.getY() - downY : event.getX() - downX;
                if (Math.abs(along) > touchSlop && Math.abs(along) > Math.abs(across)) {
                    lastPos = axis(event);
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!userInputEnabled || itemCount() < 2) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastPos = axis(event);
                if (settle != null) {
                    settle.cancel();
                    settle = null;
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float pos = axis(event);
                boolean rtl = orientation == ORIENTATION_HORIZONTAL && getLayoutDirection() == LAYOUT_DIRECTION_RTL;
                float delta = (lastPos - pos) * (rtl ? -1 : 1);
                lastPos = pos;
                setScrollState(SCROLL_STATE_DRAGGING);
                int size = pageSize();
                float min = current == 0 ? 0 : -size;
                float max = current == itemCount() - 1 ? 0 : size;
                dragOffset = Math.max(min, Math.min(max, dragOffset + delta));
                placePages();
                dispatchScrolled();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                velocityTracker.computeCurrentVelocity(1000);
                float velocity = orientation == ORIENTATION_HORIZONTAL ? velocityTracker.getXVelocity() : velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                int size = pageSize();
                int target = current;
                // A page turns here when the drag passes a third of the page or the fling is
                // faster than 1000 pixels a second; in the library, a PagerSnapHelper on its list
                // picks the page.
                if (size > 0 && (Math.abs(dragOffset) > size / 3f || Math.abs(velocity) > 1000)) {
                    target = dragOffset > 0 ? current + 1 : dragOffset < 0 ? current - 1 : current;
                }
                target = Math.max(0, Math.min(target, itemCount() - 1));
                if (target != current) {
                    dragOffset -= (target - current) * (float) size;
                    current = target;
                    populate();
                    v.selected(target);
                    settleTo(0f);
                } else {
                    settleTo(0f);
                }
                return true;
            }
            default:
                return true;
        }
    }
}
