/*
 * Builds a horizontal pager control from a previous arrow, a "current/max" text label and a next
 * arrow, all created in code rather than inflated. setMaxPage restarts at page 1 through setPage,
 * which is the only place that redraws the label and hides the arrow at either end. Arrow clicks
 * clamp mCurrentPage to 1..mMaxPage and pass the new page to the registered listener, but they do
 * not refresh the label or arrows themselves.
 */
package com.samsung.accessory.hearablemgr.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.samsung.accessory.hearablemgr.R;

import android.util.Log;

public class PageTextIndicatorView extends LinearLayout {

    private static final String TAG = "Zenith_PageTextIndicatorView";

    /**
     * This is the nested interface below, not View.OnClickListener; while it is null, clicks still
     * move mCurrentPage but notify nobody.
     */
    private OnClickListener mOnClickListener = null;
    ImageView mPageIndicatorPrev;
    ImageView mPageIndicatorNext;
    TextView mPageIndicatorText;
    private int mCurrentPage;
    /**
     * Starts at 0, so setPage rejects every page until setMaxPage has stored a positive maximum.
     */
    private int mMaxPage;

    public PageTextIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The child views must exist before initLayout adds them, so init runs first.
        init(context);
        initLayout();

    }

    private void initLayout() {
        setOrientation(HORIZONTAL);
        // The order of addView fixes the child order prev, text, next, which a horizontal
        // LinearLayout mirrors in RTL.
        addView(mPageIndicatorPrev);
        addView(mPageIndicatorText);
        addView(mPageIndicatorNext);
    }

    private void init(Context context) {
        initButton(context);
        initText(context);
    }

    private void initButton(Context context) {
        mPageIndicatorPrev = new ImageView(context);
        mPageIndicatorNext = new ImageView(context);
        mPageIndicatorPrev.setBackgroundResource(R.drawable.background_button_ripple);
        mPageIndicatorNext.setBackgroundResource(R.drawable.background_button_ripple);

        mPageIndicatorPrev.setContentDescription(context.getString(R.string.tips_va_previous_page));
        mPageIndicatorNext.setContentDescription(context.getString(R.string.tips_va_next_page));

        mPageIndicatorPrev.setOnClickListener(v -> {
            // Clamped at 1: on page 1 a click leaves the page at 1 and still calls onPrevClick(1).
            mCurrentPage = Math.max(1, mCurrentPage - 1);
            if (mOnClickListener != null) {
                mOnClickListener.onPrevClick(mCurrentPage);
            }
            Log.d(TAG, "onPrevClick() prev page : " + mCurrentPage);
        });

        mPageIndicatorNext.setOnClickListener(v -> {
            // Clamped at mMaxPage, e.g. with a maximum of 3 a click on page 3 gives min(3, 4) = 3.
            mCurrentPage = Math.min(mMaxPage, mCurrentPage + 1);
            if (mOnClickListener != null) {
                mOnClickListener.onNextClick(mCurrentPage);
            }
            Log.d(TAG, "onNextClick() next page : " + mCurrentPage);
        });

        initButtonDrawable(context);
    }

    private void initButtonDrawable(Context context) {
        // default image
        mPageIndicatorPrev.setImageResource(R.drawable.tw_ic_ab_back_mtrl);
        // Both arrows share one image, and the rotation below flips one of them so they point
        // opposite ways.
        mPageIndicatorNext.setImageResource(R.drawable.tw_ic_ab_back_mtrl);

        // button size
        LinearLayout.LayoutParams buttonSize = new LinearLayout.LayoutParams((int) UiUtil.DP_TO_PX(24), (int) UiUtil.DP_TO_PX(24));
        mPageIndicatorPrev.setLayoutParams(buttonSize);
        mPageIndicatorNext.setLayoutParams(buttonSize);

        // button image color
        mPageIndicatorPrev.setColorFilter(ContextCompat.getColor(context, R.color.color_subheader_text));
        mPageIndicatorNext.setColorFilter(ContextCompat.getColor(context, R.color.color_subheader_text));

        int paddingSize = (int) UiUtil.DP_TO_PX(4);
        mPageIndicatorPrev.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);
        mPageIndicatorNext.setPadding(paddingSize, paddingSize, paddingSize, paddingSize);

        // In RTL the previous arrow is the one rotated, so the flipped arrow swaps with the layout
        // direction.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            mPageIndicatorPrev.setRotation(180);
        } else {
            mPageIndicatorNext.setRotation(180);
        }
    }

    /**
     * Replaces only the images; the rotation set in initButtonDrawable stays, so one custom image
     * is still shown flipped.
     */
    public void setButtonDrawable(int drawablePrev, int drawableNext) {
        mPageIndicatorPrev.setImageResource(drawablePrev);
        mPageIndicatorNext.setImageResource(drawableNext);
    }

    private void initText(Context context) {
        mPageIndicatorText = new TextView(context);
        // Forced LTR so the "current/max" text keeps its digit order in RTL locales.
        mPageIndicatorText.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        mPageIndicatorText.setTextColor(ContextCompat.getColor(context, R.color.color_subheader_text));
        mPageIndicatorText.setTextSize(16);
        int paddingSize = (int) UiUtil.DP_TO_PX(6);
        mPageIndicatorText.setPadding(paddingSize, 0, paddingSize, 0);
    }

    public void setMaxPage(int maxPage) {
        // Zero and negative values are logged and ignored, leaving the previous maximum and page
        // as they were.
        if (maxPage < 1) {
            Log.d(TAG, "max page must higher then 1");
            return;
        }

        mMaxPage = maxPage;
        // Every accepted maximum restarts at page 1, which also redraws the label and arrows.
        setPage(1);
    }

    public void setPage(int currentPage) {
        // Out-of-range pages are only logged; no field or view changes.
        if (currentPage < 1 || currentPage > mMaxPage) {
            Log.d(TAG, "out of bound page : " + currentPage + "/" + mMaxPage);
            return;
        }

        Log.d(TAG, "setPage : " + currentPage + " / " + mMaxPage);
        mCurrentPage = currentPage;
        mPageIndicatorText.setText(currentPage + "/" + mMaxPage);

        // With a maximum of 3, page 1 hides prev, page 3 hides next and page 2 shows both; with a
        // maximum of 1 both arrows are hidden.
        mPageIndicatorPrev.setVisibility(currentPage == 1 ? INVISIBLE : VISIBLE);
        mPageIndicatorNext.setVisibility(currentPage == mMaxPage ? INVISIBLE : VISIBLE);
    }



    /**
     * Overloads View's setOnClickListener with the nested interface; passing null clears the
     * callback.
     */
    public void setOnClickListener(OnClickListener onClickCallback) {
        mOnClickListener = onClickCallback;
    }

    public interface OnClickListener {
        void onPrevClick(int prevPage);

        void onNextClick(int nextPage);
    }
}
