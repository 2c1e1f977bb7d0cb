/*
 * Holds the view references of one device page; BudsPagerAdapter.onCreateViewHolder fills every
 * field from home_image_area, and onBindViewHolder sets their visibility, text and tint.
 */
package home.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SeslProgressBar;

import recycler.RecyclerItemHolder;

/**
 * 이어버즈 이미지표시및 battery 정보가 보여야 하는 셀의 뷰홀더입니다.
 * - 연결중표시 뷰
 * - 연결이안된경우 표시할 뷰들(연결버튼 및 재시도버튼)
 * - 배터리 정보를 표시할 뷰들
 */
public final class BudsViewHolder extends RecyclerItemHolder {
    public View budsLayout;
    /**
     * The primary and secondary slots are not tied to a side, because the adapter swaps left and
     * right between them in right-to-left layouts.
     */
    public ImageView primaryChargingIcon;
    public ImageView earbudsBatteryIcon;
    public ImageView secondaryChargingIcon;
    public ImageView caseChargingIcon;
    public TextView primaryBatteryText;
    public TextView secondaryBatteryText;
    public TextView caseBatteryText;
    public ImageView budsPreview;
    public TextView appNameText;
    public View batteryInfoFrame;
    public LinearLayout batteryInfoLayout;

    public View batteryFocus;
    public View earbudsBatteryLayout;
    /**
     * The focus views carry the spoken battery text and mirror the visibility of their text views.
     */
    public View earbudsBatteryFocus;
    public View caseBatteryLayout;
    public View caseBatteryFocus;
    public View batteryTextEndMargin;
    public View appBarButtonContainer;
    public FrameLayout appBarButtonLayout;
    public TextView appBarButtonText;
    public TextView appBarDescription;
    public SeslProgressBar appBarProgress;
    public BudsViewHolder(View view) {
        super(view);
    }
}
