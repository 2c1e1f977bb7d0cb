/*
 * Handles clicks on NotificationDetailActivity's controls, choosing one of four actions by the
 * type given at construction. Types 0 and 1 pass true or false to selectOption. Type 2 toggles the
 * notification switch, shows or hides the options to match, and saves the new state for the
 * activity's package. Every other type builds and shows a two-entry dropdown for the call repeat
 * setting. The open dropdown is stored on the activity, and a PopupDismissListener of type 0
 * holding this listener clears that field on dismiss.
 */
package app.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.callstate.AlarmConstants;
import app.callstate.AlarmSettings;
import app.dropdown.DropdownAdapter;
import app.dropdown.DropdownItemClickListener;
import app.popup.DropdownListPopup;
import app.prefs.BaseScreen;
import com.samsung.accessory.hearablemgr.R;

import com.samsung.accessory.hearablemgr.module.notification.NotificationDetailActivity;

public final class NotificationDetailClickListener implements View.OnClickListener {

    public final int type;
    public final NotificationDetailActivity activity;

    public NotificationDetailClickListener(NotificationDetailActivity notificationDetailActivity, int type) {
        this.type = type;
        this.activity = notificationDetailActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        NotificationDetailActivity notificationDetailActivity = this.activity;
        switch (this.type) {
            case 0: {
                int requestCode = NotificationDetailActivity.REQUEST_CODE;
                notificationDetailActivity.selectOption(true);
                return;
            }
            case 1: {
                int requestCode = NotificationDetailActivity.REQUEST_CODE;
                notificationDetailActivity.selectOption(false);
                return;
            }
            case 2:
                // Visibility comes from the old switch state, read before the toggle below: an
                // unchecked switch, which is about to become checked, gets
                // setOptionsVisibility(0).
                if (!notificationDetailActivity.notificationSwitch.isChecked()) {
                    notificationDetailActivity.setOptionsVisibility(0);
                } else {
                    notificationDetailActivity.setOptionsVisibility(8);
                }
                notificationDetailActivity.notificationSwitch.setChecked(!notificationDetailActivity.notificationSwitch.isChecked());
                String packageName = notificationDetailActivity.appPackageName;
                String tag = AlarmConstants.TAG;
                // The stored state and the analytics value are both read from the switch after the
                // toggle, so they match its new position.
                AlarmSettings.setState(packageName, notificationDetailActivity.notificationSwitch.isChecked() ? "on" : "off");
                SamsungAnalyticsUtil.sendEvent("6655", "670", null, notificationDetailActivity.notificationSwitch.isChecked() ? "b" : "a");
                return;
            default:
                String[] options = {notificationDetailActivity.getString(R.string.repeat_once), notificationDetailActivity.getString(R.string.do_not_repeat)};
                // Index 0 (repeat once) is selected when the preference is true or unset, and
                // index 1 (do not repeat) when it is false, matching the order of options.
                Integer selectedIndex = Integer.valueOf(!BaseScreen.getBooleanPreference("preference_notification.call_repeat", true) ? 1 : 0);
                DropdownListPopup dropdownListPopup = new DropdownListPopup();
                dropdownListPopup.context = notificationDetailActivity;
                dropdownListPopup.anchor = view;
                DropdownAdapter dropdownAdapter = new DropdownAdapter();
                dropdownAdapter.context = notificationDetailActivity;
                dropdownAdapter.items = options;
                dropdownAdapter.selectedIndex = selectedIndex;
                View popupContent = LayoutInflater.from(notificationDetailActivity).inflate(R.layout.popup_dropdown_list, null);
                dropdownListPopup.contentView = popupContent;
                dropdownListPopup.listView = (ListView) popupContent.findViewById(R.id.list_view);
                ((ListView) dropdownListPopup.listView).setAdapter(dropdownAdapter);
                ((ListView) dropdownListPopup.listView).setOnItemClickListener(new DropdownItemClickListener(dropdownListPopup));
                // Sizes the list to its content: the width is that of the widest item and the
                // height is the sum of all item heights. For example, items of 200x48 and 260x48
                // give 260x96. With no adapter the layout params stay as they were.
                ListView listView = (ListView) dropdownListPopup.listView;
                if (listView.getAdapter() != null) {
                    int count = listView.getAdapter().getCount();
                    int listHeight = 0;
                    int listWidth = 0;
                    for (int index = 0; index < count; index++) {
                        View itemView = listView.getAdapter().getView(index, null, listView);
                        itemView.measure(0, 0);
                        if (itemView.getMeasuredWidth() > listWidth) {
                            listWidth = itemView.getMeasuredWidth();
                        }
                        listHeight += itemView.getMeasuredHeight();
                    }
                    com.bumptech.glide.e_2.s("Zenith_DropdownListPopup", "setListViewFixedSize() : width=" + listWidth + ", height=" + listHeight);
                    listView.getLayoutParams().width = listWidth;
                    listView.getLayoutParams().height = listHeight;
                    listView.requestLayout();
                }
                PopupWindow popupWindow = new PopupWindow((View) dropdownListPopup.contentView, -2, -2);
                dropdownListPopup.popupWindow = popupWindow;
                popupWindow.setOutsideTouchable(true);
                ((PopupWindow) dropdownListPopup.popupWindow).setFocusable(true);
                ((PopupWindow) dropdownListPopup.popupWindow).setElevation(notificationDetailActivity.getResources().getDimension(R.dimen.popupmenu_margin_elevation));
                ((PopupWindow) dropdownListPopup.popupWindow).setBackgroundDrawable(notificationDetailActivity.getDrawable(R.drawable.background_dropdown_list));
                // The popup is stored on the activity before it is shown, and the dismiss listener
                // sets that field back to null.
                notificationDetailActivity.dropdownListPopup = dropdownListPopup;
                ((PopupWindow) dropdownListPopup.popupWindow).setOnDismissListener(new PopupDismissListener(0, this));
                dropdownListPopup.itemSelectedListener = new com.google.gson.internal.e_2(15, this);
                Context context = (Context) dropdownListPopup.context;
                int marginStart = (int) context.getResources().getDimension(R.dimen.popupmenu_margin_start);
                int[] anchorLocation = new int[2];
                int screenHeight = context.getResources().getDisplayMetrics().heightPixels;
                View anchor = (View) dropdownListPopup.anchor;
                // The anchor is measured, and its measured height becomes the upward offset when
                // the popup fits below it.
                anchor.measure(0, 0);
                anchor.getLocationInWindow(anchorLocation);
                int anchorY = anchorLocation[1];
                int measuredHeight = anchor.getMeasuredHeight();
                ((PopupWindow) dropdownListPopup.popupWindow).getContentView().measure(View.MeasureSpec.makeMeasureSpec(context.getResources().getDisplayMetrics().widthPixels, Integer.MIN_VALUE), 0);
                int popupHeight = ((PopupWindow) dropdownListPopup.popupWindow).getContentView().getMeasuredHeight();
                // heightSpace is the screen height left below the anchor's top once the popup's
                // height is taken away. With a screen of 2000, anchorY 1800 and popupHeight 300 it
                // is -100, so the upward placement is used. With anchorY 1000 it is 700, and the
                // popup is shown at the anchor, shifted up by the anchor's height.
                int heightSpace = screenHeight - (anchorY + popupHeight);
                // Not enough room below the anchor: the popup is shown upward
                if (heightSpace < 0) {
                    ((PopupWindow) dropdownListPopup.popupWindow).showAsDropDown(anchor, marginStart, -popupHeight, 8388691);
                } else {
                    ((PopupWindow) dropdownListPopup.popupWindow).showAsDropDown(anchor, marginStart, -measuredHeight, 8388659);
                }
                com.bumptech.glide.e_2.s("Zenith_DropdownListPopup", "show() : anchorHeight=" + measuredHeight + ", popupHeight=" + popupHeight + ", heightSpace=" + heightSpace + ", anchorLocation[1]=" + anchorLocation[1]);
                return;
        }
    }
}
