/*
 * Serves as one item-selection listener for several spinners and popups. The int type decides how
 * the untyped target is cast: 0 to a VerificationHealthActivity, 1 to a NewNotificationActivity, 2
 * to a ListPopup and any other value to a SearchView. A target that does not match its type throws
 * ClassCastException on the first selection.
 */
package app.galdafen.listeners;

import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import app.log.Logger2;
import app.notification.FilterSpinnerAdapter;
import app.prefs.BaseScreen;
import app.widget.ItemType;
import app.widget.ListPopup;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.widget.SearchView;

import com.samsung.accessory.hearablemgr.core.bigdata.SA$Event;
import com.samsung.accessory.hearablemgr.module.galdafen.VerificationHealthActivity;
import com.samsung.accessory.hearablemgr.module.notification.NewNotificationActivity;

public final class SpinnerItemSelectedListener implements AdapterView.OnItemSelectedListener {
    private final void ignoreDeselection(AdapterView adapterView) {
    }

    private final void ignoreNothingSelection(AdapterView adapterView) {
    }

    private final void ignoreSelection(AdapterView adapterView) {
    }

    public final int type;
    public final Object target;

    public SpinnerItemSelectedListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onItemSelected(AdapterView adapterView, View view, int i, long j) {
        int i2 = this.type;
        Object obj = this.target;
        switch (i2) {
            case 0:
                Logger2.logValue("Spinner item selected :", "Zenith_VerificationHealthActivity", i);
                VerificationHealthActivity verificationHealthActivity = (VerificationHealthActivity) obj;
                // Position 0 always shows Register. Other positions show the state saved under
                // keyRegisterSensor_ plus the position, the same key the debug register button
                // toggles.
                if (i == 0) {
                    verificationHealthActivity.registerButton.setText("Register");
                    return;
                }
                if (verificationHealthActivity.prefs.getBoolean("keyRegisterSensor_" + i, false)) {
                    verificationHealthActivity.registerButton.setText("Unregister");
                    return;
                }
                verificationHealthActivity.registerButton.setText("Register");
                return;
            case 1:
                Log.i("Zenith_NotificationActivity", "onItemSelected : " + i);
                NewNotificationActivity newNotificationActivity = (NewNotificationActivity) obj;
                // The position is kept on the activity, applied as a filter with false as the
                // second argument, marked as the adapter's selectedIndex and saved to preferences.
                newNotificationActivity.selectedSpinnerPosition = i;
                newNotificationActivity.applyFilter(i, false);
                FilterSpinnerAdapter spinnerAdapter = newNotificationActivity.filterAdapter;
                spinnerAdapter.selectedIndex = i;
                BaseScreen.putIntegerPreference("current_selected_spinner_position", i);
                // Positions map to an analytics detail of a, b or c: 0 gives a, 1 gives b and any
                // other, for example 2, gives c. The same letter is set as status0024.
                SamsungAnalyticsUtil.sendEvent(SA$Event.INSTANCE.getAPP_NOTIFICATION_LIST(), "660", null, i != 0 ? i != 1 ? "c" : "b" : "a");
                SamsungAnalyticsUtil.setStatusString("status0024", i != 0 ? i != 1 ? "c" : "b" : "a");
                return;
            case 2:
                // Position -1 is ignored, and so is a popup whose dropDownList is null; otherwise
                // the list selection is shown again.
                if (i != -1) {
                    ItemType itemType = ((ListPopup) obj).dropDownList;
                    if (itemType != null) {
                        itemType.setListSelectionHidden(false);
                        return;
                    }
                    return;
                }
                return;
            default:
                ((SearchView) obj).s(i);
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView adapterView) {
        // Only type 0 reacts, by logging; every other type ignores a cleared selection.
        switch (this.type) {
            case 0:
                com.bumptech.glide.e_2.s("Zenith_VerificationHealthActivity", "Spinner item not selected");
                return;
        }
    }
}
