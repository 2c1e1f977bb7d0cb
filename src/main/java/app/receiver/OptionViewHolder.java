/*
 * Binds one option row in the touch-and-hold option list and reacts when the row is chosen. The
 * constructor finds the row's views and attaches a click listener. onItemSelected moves the
 * selection in the adapter's options list, redraws every row, then tells the hosting
 * TouchAndHoldActivity to set the primary or secondary option from the row's view type.
 */
package app.receiver;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.touchcontrols.TouchAndHoldActivity;

import app.log.Logger2;
import app.res.IdRes;

import recycler.RecyclerItemHolder;

import oobe.ItemClickListener;

public final class OptionViewHolder extends RecyclerItemHolder {
    public final TouchAndHoldOptionAdapter adapter;
    public final RelativeLayout itemLayout;
    public final LinearLayout optionsLayout;
    public final TextView optionText;
    public final ImageView optionImage;
    public final TextView optionSubText;
    public final View divider;
    public final ImageView settingImage;
    public final View settingLayout;

    public OptionViewHolder(TouchAndHoldOptionAdapter touchAndHoldOptionAdapter, View view) {
        super(view);
        this.adapter = touchAndHoldOptionAdapter;
        // Every new holder refreshes the adapter's shared connectionInfo from the core service, so
        // the adapter holds the value read when the latest holder was created.
        touchAndHoldOptionAdapter.connectionInfo = Application.coreService.getEarBudsInfo();
        this.itemLayout = (RelativeLayout) view.findViewById(IdRes.item_list);
        this.optionsLayout = (LinearLayout) view.findViewById(IdRes.options_list);
        this.optionText = (TextView) view.findViewById(IdRes.option_textview);
        this.optionImage = (ImageView) view.findViewById(IdRes.image_option);
        this.optionSubText = (TextView) view.findViewById(IdRes.option_sub_text);
        this.divider = view.findViewById(IdRes.divider);
        this.settingImage = (ImageView) view.findViewById(IdRes.icon_setting_image);
        this.settingLayout = view.findViewById(IdRes.setting_layout);
        this.itemLayout.setOnClickListener(new ItemClickListener(11, this));
    }

    public final boolean isViewTypeDefault() {
        return this.viewType == 0;
    }

    public final void onItemSelected() {
        // A visibility of 0 is View.VISIBLE.
        this.settingImage.setVisibility(0);
        TouchAndHoldOptionAdapter touchAndHoldOptionAdapter = this.adapter;
        // The old selection is cleared before the new one is marked, so tapping the row that is
        // already selected leaves it selected. selectedIndex must point at a valid entry, or the
        // lookup throws.
        touchAndHoldOptionAdapter.selectedOptionId = ((OptionItem) touchAndHoldOptionAdapter.options.get(getPosition())).optionId;
        ((OptionItem) touchAndHoldOptionAdapter.options.get(touchAndHoldOptionAdapter.selectedIndex)).selected = false;
        ((OptionItem) touchAndHoldOptionAdapter.options.get(getPosition())).selected = true;
        touchAndHoldOptionAdapter.selectedIndex = getPosition();
        // Every row is rebound, not just the old and new rows, so each row redraws its selected
        // state from the updated items.
        touchAndHoldOptionAdapter.listAdapter.notifyItemRangeChanged(0, touchAndHoldOptionAdapter.getOptionCount());
        OptionHost optionHost = touchAndHoldOptionAdapter.host;
        int i = touchAndHoldOptionAdapter.selectedOptionId;
        int i2 = this.viewType;
        TouchAndHoldActivity touchAndHoldActivity = (TouchAndHoldActivity) optionHost;
        touchAndHoldActivity.getClass();
        com.bumptech.glide.e_2.s("Zenith_TouchAndHoldActivity", "onItemSelected, position = " + i + ", viewType : " + i2);
        // View type 0 sets the primary option and any other view type sets the secondary option.
        // Only view type 0 counts as default in isViewTypeDefault.
        if (i2 == 0) {
            touchAndHoldActivity.setPrimaryOption(i);
        } else {
            touchAndHoldActivity.setSecondaryOption(i);
        }
        Logger2.appendAndLog(new StringBuilder("setRadio - position = "), touchAndHoldOptionAdapter.selectedOptionId, "Zenith_TouchAndHoldOptionAdapter");
    }
}
