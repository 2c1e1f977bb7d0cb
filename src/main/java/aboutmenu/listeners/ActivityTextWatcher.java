/*
 * Re-checks the name field or the search query after each edit. On the two rename screens it
 * measures the current name and enables the confirm button only when the name holds a non-space
 * character. It also removes the error display once the name is under the limit and the last
 * character check passed; the matching input filters are what show that error. For a SearchView it
 * refreshes the view from its text and notifies the search listener when the query changes.
 */
package aboutmenu.listeners;

import core.AppContext;

import android.bluetooth.BluetoothDevice;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;

import androidx.appcompat.widget.SearchView;

import app.bluetooth.helper.BluetoothAddressUtil;
import app.prefs.BaseScreen;
import app.res.ColorRes;

import com.samsung.accessory.hearablemgr.module.aboutmenu.NordaVioActivity;
import com.samsung.accessory.hearablemgr.module.home.activity.HomeOneUI8xActivity;

import java.nio.charset.Charset;

import app.search.SearchListener;

/**
 * kind 0 drives NordaVioActivity, 1 drives HomeOneUI8xActivity, and any other kind drives a
 * SearchView; target must match kind. Only onTextChanged does any work.
 */
public final class ActivityTextWatcher implements TextWatcher {
    public final int kind;
    /**
     * Typed as KeyEvent.Callback so one field can hold either activity or a SearchView;
     * onTextChanged casts it according to kind.
     */
    public final KeyEvent.Callback target;

    public ActivityTextWatcher(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private void onBeforeChange(int s, int count, int after, CharSequence start) { }

    private void onChange(int v, int s, int count, CharSequence start) { }

    private void onChangeDone(int v, int s, int count, CharSequence start) { }

    private void onBeforeEdit(Editable s) { }

    private void onAfterEdit(Editable s) { }

    private void onEditDone(Editable s) {
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        boolean enabled = false;
        KeyEvent.Callback target = this.target;
        switch (kind) {
            case 0: {
                // The last-used Bluetooth address is looked up on every edit. When no device
                // matches it, the name is measured in chars.
                String address = BaseScreen.getLastBtAddress();
                int defaultValue = NordaVioActivity.DEFAULT_INDEX;
                NordaVioActivity activity = (NordaVioActivity) target;
                BluetoothDevice device = BluetoothAddressUtil.getRemoteDevice(address);
                // On devices for which AppContext.isByteLengthDevice is true, the length is
                // counted in bytes of the platform default charset; on others it is counted in
                // chars. Example: three characters that each take two bytes in that charset count
                // 6 on such a device and 3 otherwise.
                int length = (device == null ? false : AppContext.isByteLengthDevice(device))
                        ? activity.deviceNameEdit.getText().toString().getBytes(Charset.defaultCharset()).length
                        : activity.deviceNameEdit.getText().toString().length();
                // Only the plain space character is removed. A name made only of spaces leaves the
                // button disabled, while any other character enables it.
                if (activity.deviceNameEdit.getText().toString().replaceAll(" ", "").length() > 0) {
                    enabled = true;
                }
                activity.hasNameText = enabled;
                activity.positiveButton.setEnabled(enabled);
                // The comparison is strict: with maxNameLength 32, a length of 32 leaves any shown
                // error in place. The error is also cleared only when the last character check
                // found nothing invalid. 4 is View.INVISIBLE, which hides the message but keeps
                // its space in the layout.
                if (length < activity.maxNameLength && !activity.pendingFlag) {
                    activity.deviceNameEdit.getBackground().clearColorFilter();
                    activity.initialValue.setVisibility(4);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_normal_under_line_color)));
                }
                return;
            }
            case 1: {
                String address2 = BaseScreen.getLastBtAddress();
                int defaultValue2 = HomeOneUI8xActivity.DEFAULT_MODE;
                HomeOneUI8xActivity activity = (HomeOneUI8xActivity) target;
                BluetoothDevice device2 = BluetoothAddressUtil.getRemoteDevice(address2);
                int length2 = (device2 == null ? false : AppContext.isByteLengthDevice(device2))
                        ? activity.deviceNameEdit.getText().toString().getBytes(Charset.defaultCharset()).length
                        : activity.deviceNameEdit.getText().toString().length();
                if (activity.deviceNameEdit.getText().toString().replaceAll(" ", "").length() > 0) {
                    enabled = true;
                }
                activity.isNameValid = enabled;
                activity.renameButton.setEnabled(enabled);
                // Same rule as kind 0, but the length is compared against deviceId and the check
                // is gated by enabledFlag.
                if (length2 < activity.deviceId && !activity.enabledFlag) {
                    activity.deviceNameEdit.getBackground().clearColorFilter();
                    activity.invalidReasonText.setVisibility(4);
                    activity.deviceNameEdit.setBackgroundTintList(ColorStateList.valueOf(activity.getApplicationContext().getColor(ColorRes.edit_text_normal_under_line_color)));
                }
                return;
            }
            default:
                SearchView searchView = (SearchView) this.target;
                Editable text = searchView.I.getText();
                searchView.v0 = text;
                boolean isEmpty = TextUtils.isEmpty(text);
                searchView.C(!isEmpty);
                searchView.E(isEmpty);
                searchView.y();
                searchView.B();
                // The listener is called only when the text differs from the value last kept in
                // u0, and it then receives that same text; a null listener is skipped.
                if (!TextUtils.equals(charSequence, searchView.u0)) {
                    searchView.u0 = charSequence.toString();
                    SearchListener searchListener = searchView.i0;
                    if (searchListener != null) {
                        searchListener.onQueryTextChanged(charSequence.toString());
                    }
                }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int i = kind;
        switch (i) {
            case 0:
            case 1:
            default:
        }
    }
}
