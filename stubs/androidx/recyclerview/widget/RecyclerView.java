// Stand-in for androidx.recyclerview.widget.RecyclerView, outside code that no registry here serves: a scrolling list that asks its adapter for the items, creates and binds a holder for each, lays them out in a row or column by its layout manager, and rebinds them when the adapter reports changes.
package androidx.recyclerview.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.database.Observable;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.PathInterpolator;
import android.widget.EdgeEffect;
import android.widget.ImageView;
import android.widget.OverScroller;

import java.util.ArrayList;

public class RecyclerView extends ViewGroup {
    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;
    public static final int SCROLL_STATE_SETTLING = 2;
    // Hover scroll step, in dp, and the fade-out curve of the go-to-top button.
    public static final float X2 = 10.0f;
    public static final Interpolator Z2 = new PathInterpolator(0.33f, 0.0f, 0.3f, 1.0f);

    public final Context N0;
    public Adapter F;
    public LayoutManager G;
    public ItemAnimator i0 = new DefaultItemAnimator();
    public int j0 = SCROLL_STATE_IDLE;
    public OnScrollListener B0;
    public EdgeEffect e0;
    public EdgeEffect f0;
    public EdgeEffect g0;
    public EdgeEffect h0;

    // Hover scroll state, driven by the handler I2 while a pointer hovers over an edge.
    public final Handler I2 = new Handler(Looper.getMainLooper());
    public final Rect y2 = new Rect();
    public boolean d2;
    public boolean x1;
    public boolean r2;
    public boolean q2;
    public boolean A2;
    public int i2;
    public int p2;
    public int B2;
    public int s2;
    public int C2;
    public int D2;
    public int J1;
    public int K1;
    public Object I1;
    public long k2_2;
    public long l2_2;
    public long o2;
    public long m2 = 300L;
    public long n2 = 300L;

    // Go-to-top button shown in the overlay.
    public Drawable j1;
    public ImageView k1;
    public boolean h1;
    public ValueAnimator q1;
    public ValueAnimator r1;
    public float v1;

    private final ArrayList<ViewHolder> holders = new ArrayList<>();
    private final ArrayList<ViewHolder> scrap = new ArrayList<>();
    public final Recycler v = new Recycler();
    private final Runnable animationRunner = () -> {
        if (i0 != null) {
            i0.runPendingAnimations();
        }
    };
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private final AdapterObserver observer = new AdapterObserver();
    private final Rect tmpRect = new Rect();
    private final OverScroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private int scrollOffset;
    private int contentLength;
    private boolean dataChanged;
    private final ArrayList<Integer> pendingAdds = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        N0 = context;
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        setWillNotDraw(false);
        setClipToPadding(true);
    }

    public void setAdapter(Adapter adapter) {
        if (F != null) {
            F.dataObservable.unregisterObserver(observer);
        }
        for (ViewHolder holder : holders) {
            removeView(holder.itemView);
            holder.ownerRecyclerView = null;
        }
        holders.clear();
        scrap.clear();
        F = adapter;
        if (adapter != null) {
            adapter.dataObservable.registerObserver(observer);
        }
        scrollOffset = 0;
        dataChanged = true;
        requestLayout();
    }

    public Adapter getAdapter() {
        return F;
    }

    public void setLayoutManager(LayoutManager layout) {
        if (G != null) {
            G.recyclerView = null;
        }
        G = layout;
        // A layout manager already serving another list is taken over silently here; the library
        // throws IllegalArgumentException.
        if (layout != null) {
            layout.recyclerView = this;
        }
        scrollOffset = 0;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return G;
    }

    public void setItemAnimator(ItemAnimator animator) {
        // The old animator's running animations are left as they are; the library ends them first.
        i0 = animator;
    }

    public ItemAnimator getItemAnimator() {
        return i0;
    }

    public void addItemDecoration(ItemDecoration decoration) {
        // No check against being called during layout or scroll; the library throws
        // IllegalStateException then.
        decorations.add(decoration);
        requestLayout();
        invalidate();
    }

    public final void k(ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public final void l(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    public void setScrollState(int state) {
        if (state == j0) {
            return;
        }
        j0 = state;
        if (state != SCROLL_STATE_SETTLING && !scroller.isFinished()) {
            scroller.abortAnimation();
        }
        if (B0 != null) {
            B0.onScrollStateChanged(this, state);
        }
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) {
            listener.onScrollStateChanged(this, state);
        }
    }

    public static void e(RecyclerView recyclerView, int state) {
        recyclerView.setScrollState(state);
    }

    // Runs the item animator's pending animations on the next frame.
    public final void p0() {
        removeCallbacks(animationRunner);
        postOnAnimation(animationRunner);
    }

    // Keeps a holder's view attached while it animates away.
    public final void j(ViewHolder holder) {
        View view = holder.itemView;
        if (view.getParent() == null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            addViewInLayout(view, -1, params instanceof LayoutParams ? params : generateDefaultLayoutParams(), true);
        }
    }

    public final class Recycler {
        // Takes a holder out of the scrap kept for reuse.
        public void l(ViewHolder holder) {
            scrap.remove(holder);
        }
    }

    public static <T extends ViewHolder> T Y(View child) {
        if (child == null) {
            return null;
        }
        ViewGroup.LayoutParams params = child.getLayoutParams();
        return params instanceof LayoutParams ? (T) ((LayoutParams) params).holder : null;
    }

    public final int U(ViewHolder holder) {
        // Any pending data change, an insertion too, gives NO_POSITION until the next layout; the
        // library shifts positions for inserted items and gives NO_POSITION only when they are
        // unknown, as after notifyDataSetChanged.
        return holder.ownerRecyclerView == this && !dataChanged ? holder.position : NO_POSITION;
    }

    /**
     * A fling in progress is not stopped here, so computeScroll can carry on moving; the library
     * stops any scroll first.
     */
    public void scrollToPosition(int position) {
        if (position < 0 || position >= holders.size()) {
            return;
        }
        View child = holders.get(position).itemView;
        scrollTo(vertical() ? child.getTop() + scrollOffset - getPaddingTop() : child.getLeft() + scrollOffset - getPaddingLeft());
    }

    public final void z0(int position) {
        scrollToPosition(position);
    }

    @Override
    public void scrollBy(int x, int y) {
        x0(x, y, null, 0);
    }

    /**
     * event and type are ignored: no nested scroll is dispatched and no edge glow is pulled at the
     * ends, both of which the library does while dragging.
     */
    public final boolean x0(int x, int y, MotionEvent event, int type) {
        int delta = vertical() ? y : x;
        if (G != null && !(vertical() ? G.p() : G.o())) {
            return false;
        }
        int before = scrollOffset;
        scrollTo(scrollOffset + delta);
        int moved = scrollOffset - before;
        return moved != 0;
    }

    private void scrollTo(int offset) {
        int clamped = Math.max(0, Math.min(offset, maxOffset()));
        if (clamped == scrollOffset) {
            return;
        }
        // Listeners hear only state changes; the library also calls onScrolled with the distance
        // moved after each scroll.
        scrollOffset = clamped;
        layoutChildren();
        awakenScrollBars();
        invalidate();
    }

    public final boolean q() {
        return vertical() ? canScrollVertically(-1) : canScrollHorizontally(-1);
    }

    public final boolean r() {
        return vertical() ? canScrollVertically(1) : canScrollHorizontally(1);
    }

    public final boolean I0(int axes, int type) {
        return startNestedScroll(axes);
    }

    public final boolean C(int dx, int dy, int type, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public final void p(int type) {
        stopNestedScroll();
    }

    public final void n(int step) {
        i2 = Math.abs(step);
    }

    public final void E() {
        if (h0 == null) {
            h0 = new EdgeEffect(getContext());
            h0.setSize(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        }
    }

    public final void F() {
        if (e0 == null) {
            e0 = new EdgeEffect(getContext());
            e0.setSize(getHeight() - getPaddingTop() - getPaddingBottom(), getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    public final void G() {
        if (g0 == null) {
            g0 = new EdgeEffect(getContext());
            g0.setSize(getHeight() - getPaddingTop() - getPaddingBottom(), getWidth() - getPaddingLeft() - getPaddingRight());
        }
    }

    public final void H() {
        if (f0 == null) {
            f0 = new EdgeEffect(getContext());
            f0.setSize(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        }
    }

    @Override
    public boolean canScrollVertically(int direction) {
        if (!vertical() || G == null || !G.p()) {
            return false;
        }
        return direction < 0 ? scrollOffset > 0 : scrollOffset < maxOffset();
    }

    @Override
    public boolean canScrollHorizontally(int direction) {
        if (vertical() || G == null || !G.o()) {
            return false;
        }
        return direction < 0 ? scrollOffset > 0 : scrollOffset < maxOffset();
    }

    @Override
    protected int computeVerticalScrollOffset() {
        return vertical() ? scrollOffset : 0;
    }

    @Override
    protected int computeVerticalScrollRange() {
        return vertical() ? contentLength : super.computeVerticalScrollRange();
    }

    @Override
    protected int computeVerticalScrollExtent() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : super.computeVerticalScrollExtent();
    }

    @Override
    protected int computeHorizontalScrollOffset() {
        return vertical() ? 0 : scrollOffset;
    }

    @Override
    protected int computeHorizontalScrollRange() {
        return vertical() ? super.computeHorizontalScrollRange() : contentLength;
    }

    @Override
    protected int computeHorizontalScrollExtent() {
        return vertical() ? super.computeHorizontalScrollExtent() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private boolean vertical() {
        return !(G instanceof LinearLayoutManager) || ((LinearLayoutManager) G).getOrientation() == LinearLayoutManager.VERTICAL;
    }

    private int viewport() {
        return vertical() ? getHeight() - getPaddingTop() - getPaddingBottom() : getWidth() - getPaddingLeft() - getPaddingRight();
    }

    private int maxOffset() {
        return Math.max(0, contentLength - viewport());
    }

    private void syncHolders() {
        Adapter adapter = F;
        int count = adapter != null && G != null ? adapter.getItemCount() : 0;
        if (!dataChanged && count == holders.size()) {
            return;
        }
        for (ViewHolder holder : holders) {
            removeViewInLayout(holder.itemView);
            scrap.add(holder);
        }
        holders.clear();
        // Every item gets a bound holder and a child view, visible or not; the library creates and
        // binds only those in or near the viewport.
        for (int position = 0; position < count; position++) {
            int type = adapter.getItemViewType(position);
            ViewHolder holder = null;
            for (int i = 0; i < scrap.size(); i++) {
                if (scrap.get(i).viewType == type && scrap.get(i).recyclable) {
                    holder = scrap.remove(i);
                    break;
                }
            }
            if (holder == null) {
                holder = adapter.createViewHolder(this, type);
            }
            holder.ownerRecyclerView = this;
            holder.position = position;
            holder.viewType = type;
            adapter.bindViewHolder(holder, position);
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            LayoutParams lp;
            if (params instanceof LayoutParams) {
                lp = (LayoutParams) params;
            } else if (params != null) {
                lp = (LayoutParams) generateLayoutParams(params);
            } else {
                lp = (LayoutParams) generateDefaultLayoutParams();
            }
            lp.holder = holder;
            addViewInLayout(holder.itemView, -1, lp, true);
            holders.add(holder);
        }
        for (ViewHolder holder : scrap) {
            holder.ownerRecyclerView = null;
        }
        scrap.clear();
        dataChanged = false;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        syncHolders();
        boolean vertical = vertical();
        int widthMode = MeasureSpec.getMode(widthSpec);
        int heightMode = MeasureSpec.getMode(heightSpec);
        int widthSize = MeasureSpec.getSize(widthSpec);
        int heightSize = MeasureSpec.getSize(heightSpec);
        int padH = getPaddingLeft() + getPaddingRight();
        int padV = getPaddingTop() + getPaddingBottom();
        int length = 0;
        int cross = 0;
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            itemOffsets(child, lp.decor);
            int hMargins = lp.leftMargin + lp.rightMargin + lp.decor.left + lp.decor.right;
            int vMargins = lp.topMargin + lp.bottomMargin + lp.decor.top + lp.decor.bottom;
            int childWidthSpec;
            int childHeightSpec;
            if (vertical) {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(widthSize, widthMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), padH + hMargins, lp.width);
                childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.height);
            } else {
                childWidthSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width);
                childHeightSpec = getChildMeasureSpec(MeasureSpec.makeMeasureSpec(heightSize, heightMode == MeasureSpec.UNSPECIFIED ? MeasureSpec.UNSPECIFIED : MeasureSpec.EXACTLY), padV + vMargins, lp.height);
            }
            child.measure(childWidthSpec, childHeightSpec);
            if (vertical) {
                length += child.getMeasuredHeight() + vMargins;
                cross = Math.max(cross, child.getMeasuredWidth() + hMargins);
            } else {
                length += child.getMeasuredWidth() + hMargins;
                cross = Math.max(cross, child.getMeasuredHeight() + vMargins);
            }
        }
        contentLength = length;
        int wantWidth = (vertical ? cross : length) + padH;
        int wantHeight = (vertical ? length : cross) + padV;
        int width = widthMode == MeasureSpec.EXACTLY ? widthSize : widthMode == MeasureSpec.AT_MOST ? Math.min(wantWidth, widthSize) : wantWidth;
        int height = heightMode == MeasureSpec.EXACTLY ? heightSize : heightMode == MeasureSpec.AT_MOST ? Math.min(wantHeight, heightSize) : wantHeight;
        setMeasuredDimension(Math.max(width, getSuggestedMinimumWidth()), Math.max(height, getSuggestedMinimumHeight()));
    }

    private void itemOffsets(View child, Rect out) {
        out.setEmpty();
        for (ItemDecoration decoration : decorations) {
            tmpRect.setEmpty();
            decoration.getItemOffsets(tmpRect, child, this);
            out.left += tmpRect.left;
            out.top += tmpRect.top;
            out.right += tmpRect.right;
            out.bottom += tmpRect.bottom;
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (dataChanged) {
            syncHolders();
            measure(MeasureSpec.makeMeasureSpec(r - l, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(b - t, MeasureSpec.EXACTLY));
        }
        if (G != null) {
            G.G = r - l;
            G.height = b - t;
        }
        int clamped = Math.max(0, Math.min(scrollOffset, maxOffset()));
        scrollOffset = clamped;
        layoutChildren();
        for (int position : pendingAdds) {
            if (position < holders.size() && i0 != null) {
                i0.animateAdd(holders.get(position));
            }
        }
        pendingAdds.clear();
    }

    private void layoutChildren() {
        boolean vertical = vertical();
        int pos = (vertical ? getPaddingTop() : getPaddingLeft()) - scrollOffset;
        for (ViewHolder holder : holders) {
            View child = holder.itemView;
            if (child.getVisibility() == GONE) {
                continue;
            }
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            if (vertical) {
                int left = getPaddingLeft() + lp.leftMargin + lp.decor.left;
                int top = pos + lp.topMargin + lp.decor.top;
                child.layout(left, top, left + w, top + h);
                pos = top + h + lp.bottomMargin + lp.decor.bottom;
            } else {
                int left = pos + lp.leftMargin + lp.decor.left;
                int top = getPaddingTop() + lp.topMargin + lp.decor.top;
                child.layout(left, top, left + w, top + h);
                pos = left + w + lp.rightMargin + lp.decor.right;
            }
        }
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (ItemDecoration decoration : decorations) {
            decoration.onDraw(canvas, this);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        boolean glow = false;
        glow |= drawEdge(canvas, f0, 0, getPaddingLeft(), getPaddingTop());
        glow |= drawEdge(canvas, h0, 180, -getWidth() + getPaddingRight(), -getHeight() + getPaddingBottom());
        glow |= drawEdge(canvas, e0, 270, -getHeight() + getPaddingBottom(), getPaddingLeft());
        glow |= drawEdge(canvas, g0, 90, getPaddingTop(), -getWidth() + getPaddingRight());
        if (glow) {
            postInvalidateOnAnimation();
        }
    }

    private boolean drawEdge(Canvas canvas, EdgeEffect edge, int rotation, int dx, int dy) {
        if (edge == null || edge.isFinished()) {
            return false;
        }
        int save = canvas.save();
        canvas.rotate(rotation);
        canvas.translate(dx, dy);
        boolean more = edge.draw(canvas);
        canvas.restoreToCount(save);
        return more;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                if (j0 == SCROLL_STATE_SETTLING) {
                    scroller.abortAnimation();
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            case MotionEvent.ACTION_MOVE:
                float d = vertical() ? event.getY() - downY : event.getX() - downX;
                if (Math.abs(d) > touchSlop && (vertical() ? canScrollVertically(d < 0 ? 1 : -1) : canScrollHorizontally(d < 0 ? 1 : -1))) {
                    lastX = event.getX();
                    lastY = event.getY();
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                    return true;
                }
                return false;
            default:
                return j0 == SCROLL_STATE_DRAGGING;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                if (!scroller.isFinished()) {
                    scroller.abortAnimation();
                }
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = lastX - event.getX();
                float dy = lastY - event.getY();
                if (j0 != SCROLL_STATE_DRAGGING) {
                    float d = vertical() ? event.getY() - downY : event.getX() - downX;
                    if (Math.abs(d) <= touchSlop) {
                        return true;
                    }
                    getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                lastX = event.getX();
                lastY = event.getY();
                x0((int) dx, (int) dy, event, 0);
                return true;
            }
            case MotionEvent.ACTION_UP: {
                velocityTracker.computeCurrentVelocity(1000, maxFling);
                float velocity = vertical() ? -velocityTracker.getYVelocity() : -velocityTracker.getXVelocity();
                releaseTracker();
                if (j0 == SCROLL_STATE_DRAGGING && Math.abs(velocity) > minFling) {
                    fling((int) velocity);
                } else {
                    setScrollState(SCROLL_STATE_IDLE);
                }
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                releaseTracker();
                setScrollState(SCROLL_STATE_IDLE);
                return true;
            // Pointer down and up events are ignored and getX/getY read pointer index 0; the
            // library switches the scroll to a newly pressed pointer, or to another when the
            // tracked one lifts.
            default:
                return true;
        }
    }

    private void releaseTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    private boolean fling(int velocity) {
        if (maxOffset() == 0) {
            setScrollState(SCROLL_STATE_IDLE);
            return false;
        }
        if (vertical()) {
            scroller.fling(0, scrollOffset, 0, velocity, 0, 0, 0, maxOffset());
        } else {
            scroller.fling(scrollOffset, 0, velocity, 0, 0, maxOffset(), 0, 0);
        }
        setScrollState(SCROLL_STATE_SETTLING);
        postInvalidateOnAnimation();
        return true;
    }

    @Override
    public void computeScroll() {
        if (j0 != SCROLL_STATE_SETTLING) {
            return;
        }
        if (scroller.computeScrollOffset()) {
            scrollTo(vertical() ? scroller.getCurrY() : scroller.getCurrX());
            postInvalidateOnAnimation();
        } else {
            setScrollState(SCROLL_STATE_IDLE);
        }
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Items default to filling the cross axis here, and a missing layout manager is allowed;
        // the library asks the layout manager, whose linear one gives WRAP_CONTENT for both sides,
        // and throws IllegalStateException when there is none.
        return vertical() ? new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                : new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams params) {
        if (params instanceof MarginLayoutParams) {
            return new LayoutParams((MarginLayoutParams) params);
        }
        return new LayoutParams(params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
        return params instanceof LayoutParams;
    }

    public static class LayoutParams extends MarginLayoutParams {
        ViewHolder holder;
        final Rect decor = new Rect();

        public LayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    private final class AdapterObserver extends AdapterDataObserver {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
            invalidate();
        }

        @Override
        public void onItemRangeInserted(int start, int count) {
            onChanged();
            for (int i = start; i < start + count; i++) {
                pendingAdds.add(i);
            }
        }
    }

    public abstract static class AdapterDataObserver {
        public void onChanged() {
        }

        public void onItemRangeInserted(int start, int count) {
            // The default passes inserts on as onChanged; the library's default does nothing.
            onChanged();
        }

    }

    public static final class AdapterDataObservable extends Observable<AdapterDataObserver> {
        public void notifyChanged() {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onChanged();
            }
        }

        public void notifyItemRangeInserted(int start, int count) {
            for (int i = mObservers.size() - 1; i >= 0; i--) {
                mObservers.get(i).onItemRangeInserted(start, count);
            }
        }

    }

    public abstract static class Adapter<VH extends ViewHolder> {
        public final AdapterDataObservable dataObservable = new AdapterDataObservable();
        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public long getItemId(int position) {
            return -1L;
        }

        public final VH createViewHolder(ViewGroup parent, int viewType) {
            // No check that the new view has no parent; the library throws IllegalStateException
            // when onCreateViewHolder returns an attached view.
            VH holder = onCreateViewHolder(parent, viewType);
            holder.viewType = viewType;
            return holder;
        }

        public final void bindViewHolder(VH holder, int position) {
            holder.position = position;
            onBindViewHolder(holder, position);
        }

        public final int a() {
            return getItemCount();
        }

        public final void d() {
            notifyDataSetChanged();
        }

        public final void notifyDataSetChanged() {
            dataObservable.notifyChanged();
        }

        public final void notifyItemInserted(int position) {
            // An insert also rebinds every item; the library shifts the existing ones instead of
            // rebinding them.
            dataObservable.notifyItemRangeInserted(position, 1);
        }

        public final void notifyItemRangeChanged(int positionStart, int itemCount) {
            // A range change rebinds every item and marks all positions unknown here; the library
            // reports just the range to its observers.
            dataObservable.notifyChanged();
        }

    }

    public abstract static class ViewHolder {
        public final View itemView;
        public RecyclerView ownerRecyclerView;
        int position = NO_POSITION;
        public int viewType;
        boolean recyclable = true;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }

        public final int getAbsoluteAdapterPosition() {
            return ownerRecyclerView == null ? NO_POSITION : ownerRecyclerView.U(this);
        }

        public final int getLayoutPosition() {
            return position;
        }

        public final int getPosition() {
            return position;
        }

        // Whether the holder may be handed to another position while its view animates.
        public final void q(boolean recyclable) {
            this.recyclable = recyclable;
        }

        // Whether the holder's item has left the list.
        public final boolean k() {
            return ownerRecyclerView == null || !ownerRecyclerView.holders.contains(this);
        }

    }

    public abstract static class LayoutManager extends a_2 {
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }

        public void onDraw(Canvas canvas, RecyclerView parent) {
        }

    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public final void a(RecyclerView recyclerView, int newState) {
            onScrollStateChanged(recyclerView, newState);
        }
    }

    public abstract static class ItemAnimator {
        public void animateAdd(ViewHolder holder) {
        }

        public void runPendingAnimations() {
        }

        // Moves the view from its old place to its new one; false when it has not moved.
        public boolean g(ViewHolder holder, int fromX, int fromY, int toX, int toY) {
            if (fromX == toX && fromY == toY) {
                return false;
            }
            View view = holder.itemView;
            view.setTranslationX(fromX - toX);
            view.setTranslationY(fromY - toY);
            view.animate().translationX(0.0f).translationY(0.0f).setDuration(250L).start();
            return true;
        }
    }
}
