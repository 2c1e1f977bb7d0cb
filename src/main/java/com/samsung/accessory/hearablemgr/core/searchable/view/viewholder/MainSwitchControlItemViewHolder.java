/*
 * Binds a search result row that carries a switch. Text, icon and divider are filled the same way
 * as for a plain row. The switch mirrors the item's Controller: it is read through initSwitch at
 * bind and set again by the controller's UI-update callback when an action ends. A tap on the
 * switch runs the controller only when ZenithHelper.canClickMainItem allows it, and otherwise
 * undoes the toggle. A tap elsewhere on the row opens the item instead.
 */
package com.samsung.accessory.hearablemgr.core.searchable.view.viewholder;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.searchable.command.Controller;
import app.zenith.ZenithHelper;
import com.samsung.accessory.hearablemgr.core.searchable.util.ImageUtil;
import com.samsung.sht.log.ShtLog;
import com.samsung.accessory.hearablemgr.core.searchable.util.TextHighlightUtil;
import com.samsung.accessory.hearablemgr.core.searchable.view.CustomSwitch;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchResultActivity;
import com.samsung.accessory.hearablemgr.core.searchable.view.SearchViewsHelperInterface;
import com.samsung.accessory.hearablemgr.core.searchable.view.SettingsItem;

public class MainSwitchControlItemViewHolder extends SettingItemViewHolder {
    private static final String TAG = "Zenith_MainSwitchControlItemViewHolder";
    public final LinearLayout parentLayout;
    public final ImageView imageView;
    public final TextView titleTextView;
    public final TextView subtitleTextView;
    public final TextView pathTextView;
    public final CustomSwitch switchButton;
    public final View itemDividerView;

    public MainSwitchControlItemViewHolder(View itemView) {
        super(itemView);
        ShtLog.i(TAG, "MainSwitchControlItemViewHolder Creation");
        parentLayout = itemView.findViewById(R.id.apps_parent);
        imageView = itemView.findViewById(R.id.app_image);
        titleTextView = itemView.findViewById(R.id.menu_title);
        subtitleTextView = itemView.findViewById(R.id.menu_subtitle);
        pathTextView = itemView.findViewById(R.id.menu_path_name);
        switchButton = itemView.findViewById(R.id.switch_btn);
        itemDividerView = itemView.findViewById(R.id.item_divider_view);
    }

    @Override
    public void updateStatus(SettingsItem item, String query, SearchViewsHelperInterface search_view_helper) {
        // The callback ignores intermediate updates and only sets the switch when isDoEnd is true.
        // getData must then yield a Boolean, because the cast and unboxing throw on null or on any
        // other type.
        Controller action = item.getActionController();
        if (action != null) {
            action.setOnUIUpdate((state, data, isDoEnd) -> {
                if (isDoEnd) {
                    switchButton.setChecked((boolean)action.getData(isDoEnd));
                }
            });
        }
        // This bind-time position is also captured by the switch click below and passed to
        // doAction. The action therefore gets the position at bind time, not at tap time.
        int itemPosition = getAbsoluteAdapterPosition();

        if (itemPosition == 0) {
            itemDividerView.setVisibility(View.INVISIBLE);
        } else {
            itemDividerView.setVisibility(View.VISIBLE);
        }
        CharSequence query_title = TextHighlightUtil.highlightText(getContext(), query, item.getTitle());
        titleTextView.setText(query_title);
        String subtext = item.getSubtext();
        if (TextUtils.isEmpty(subtext)) {
            subtitleTextView.setVisibility(View.GONE);
        } else {
            CharSequence query_subtitle = TextHighlightUtil.highlightText(getContext(), query, subtext);
            ShtLog.i(TAG, "onBindViewHolder: highlight is done for position: " + itemPosition);
            subtitleTextView.setVisibility(View.VISIBLE);
            subtitleTextView.setText(query_subtitle);
        }
        String pathText = item.getPath();
        if (TextUtils.isEmpty(pathText)) {
            pathTextView.setVisibility(View.GONE);
        } else {
            pathTextView.setVisibility(View.VISIBLE);
            pathTextView.setText(pathText);
        }
        if (TextUtils.isEmpty(item.getIcon())) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setImageDrawable(ImageUtil.getImageDrawable(getContext(), item.getIcon()));
            imageView.setVisibility(View.VISIBLE);
        }
        // The checked-change listener only logs; state changes are driven by the click handler and
        // the controller callback.
        switchButton.setOnCheckedChangeListener((compoundButton, isChecked) -> ShtLog.i(TAG, "Checked Listener: " + isChecked));
        switchButton.setClickable(false);
        // Swallow move events so the switch can't be dragged
        switchButton.setOnTouchListener((view, motionEvent) -> {
            // Returning true consumes only ACTION_MOVE; down and up events still reach the switch,
            // so a tap is still delivered as a click.
            return motionEvent.getActionMasked() == MotionEvent.ACTION_MOVE;
        });
        switchButton.setOnClickListener(view -> {
            // The existing revert comment below means the tap has already flipped the switch when
            // this runs. isChecked therefore holds the state the user asked for, and the else
            // branch flips it back.
            boolean canClick = ZenithHelper.canClickMainItem();
            if (canClick) {
                switchButton.setClickable(true);
                if (search_view_helper != null) {
                    search_view_helper.saveSearchQuery(item.getTitle());
                }
                boolean isChecked = switchButton.isChecked();
                Controller controller = item.getActionController();
                if (controller != null) {
                    // The controller is registered as the active action item on the activity
                    // before doAction runs. This requires SearchResultActivity.getInstance to be
                    // non-null whenever a switch is tapped.
                    SearchResultActivity.getInstance().setCurrentActiveActionItem(item.getActionController());
                    controller.doAction(isChecked, itemPosition);
                    // The analytics event is sent only when a controller exists and the action was
                    // started.
                    SamsungAnalyticsUtil.sendEvent("SRCH0204", "SRCH01", item.getTitle());
                }
            } else {
                // Revert the toggle when clicking is not allowed
                switchButton.toggle();
            }
        });

        // initSwitch dereferences the controller, so it runs only when one exists; otherwise the
        // bind just logs the title.
        if (action != null) {
            initSwitch(switchButton, item);
        } else {
            ShtLog.i(TAG, "Title = " + item.getTitle() + " action is null");
        }

        // Unlike the switch tap and the plain row, a row tap here does not save the title as a
        // search query.
        parentLayout.setOnClickListener(view -> {
            ZenithHelper.onSettingsItemClick(getContext(), item);
            // big data
            SamsungAnalyticsUtil.sendEvent("SRCH0203", "SRCH01", item.getTitle());
        });
        parentLayout.setOnTouchListener((view, motionEvent) -> {
            if (search_view_helper != null) {
                search_view_helper.onTouchListener();
            }

            return false;
        });
    }

    /**
     * Reads the controller's current value by calling getData with isDoEnd false and applies it to
     * the switch. The caller must make sure getActionController is non-null.
     */
    private void initSwitch(CustomSwitch switch_btn, SettingsItem item) {
        boolean state = (boolean) item.getActionController().getData(false);
        switch_btn.setChecked(state);
    }
}
