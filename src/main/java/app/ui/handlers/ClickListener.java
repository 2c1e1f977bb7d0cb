/*
 * One View.OnClickListener class serves many unrelated controls. kind picks the branch, target is
 * the main object and extra a second one, and each branch casts them to the types it expects. The
 * branches cover suggest app bar buttons, search suggestion and settings search rows, a confirm
 * dialog, the device bar, equalizer options, indicator taps and a reset flow on the connections
 * and settings screens. If kind does not match the objects passed in, the click fails with a
 * ClassCastException, not the constructor.
 */
package app.ui.handlers;

import adapter.DeviceBarHolder;

import com.samsung.accessory.hearablemgr.core.searchable.view.viewholder.SettingItemViewHolder;

import La.i_2;

import app.message.DiagnosticsMsgSetup;

import app.res.StringRes;

import clicks.ItemClickHolder;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.model.AppBarModel;
import com.google.android.material.appbar.model.ButtonModel;
import com.google.android.material.appbar.model.view.SuggestAppBarView;
import com.google.android.material.appbar.model.view.ViewPagerAppBarView;
import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.home.customView.DeviceBar;
import com.samsung.accessory.hearablemgr.module.mainmenu.ConnectionsActivity;
import com.samsung.accessory.hearablemgr.module.mainmenu.EqualizerActivity;
import com.samsung.accessory.hearablemgr.module.settings.SettingsActivity;

import tasks.ActivityRunnable;

import java.util.ArrayList;

import indicator.ItemClickListener;
import indicator.AppBarIndicator;


import com.samsung.accessory.hearablemgr.core.bigdata.SamsungAnalyticsUtil;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.AllSearchSuggestionAdapter;
import com.samsung.accessory.hearablemgr.core.searchable.view.tags.SearchSuggestionAdapter;

import app.zenith.ZenithHelper;
import app.device.address.RegistryEntry;
import com.samsung.accessory.hearablemgr.common.uhm.UhmFwUtil;
import app.prefs.BaseScreen;
import app.fota.ui.ButtonHolder;
import app.log.Logger2;
import app.suggestions.SavedSuggestionItem;

import com.samsung.accessory.hearablemgr.core.searchable.model.SearchItem;
import dialog.DialogListener;
import com.samsung.sht.log.ShtLog;
import equalizer.EqualizerPreferences;

public final class ClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    /**
     * The argument order (target, kind, extra) differs from the field order, and callers must pair
     * each kind with the types its branch casts to.
     */
    public ClickListener(Object target, int kind, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object extra = this.extra;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kinds 0 and 1 pass the click, with extra as the SuggestAppBarView, to static
                // helpers on that class.
                SuggestAppBarView.b((ButtonModel) target, (SuggestAppBarView) extra, view);
                return;
            case 1:
                SuggestAppBarView.a((AppBarModel.OnClickListener) target, (SuggestAppBarView) extra, view);
                return;
            case 2:
                AllSearchSuggestionAdapter searchSuggestionAdapter = (AllSearchSuggestionAdapter) target;
                // getClass() throws NullPointerException on a null adapter, before anything is
                // logged.
                searchSuggestionAdapter.getClass();
                SavedSuggestionItem savedSuggestionItem = (SavedSuggestionItem) extra;
                ShtLog.i("Zenith_AllSearchSuggestionAdapter", "suggestion item selected: " + savedSuggestionItem.suggestionString);
                // A RemoteException from the view model is printed and logged, and the click then
                // ends with no retry.
                try {
                    searchSuggestionAdapter.viewModel.setSelectedSuggestionQuery(savedSuggestionItem.suggestionString);
                    return;
                } catch (RemoteException e) {
                    e.printStackTrace();
                    ShtLog.e("Zenith_AllSearchSuggestionAdapter", "error: " + e.getLocalizedMessage());
                    return;
                }
            case 3:
                SearchSuggestionAdapter searchHistoryAdapter = (SearchSuggestionAdapter) target;
                searchHistoryAdapter.getClass();
                String suggestion = (String) extra;
                ShtLog.i("Zenith_SearchSuggestionAdapter", suggestion + " suggestion is selected");
                // Unlike kind 2, this failure is only printed to the stack trace and not logged
                // through ShtLog.
                try {
                    searchHistoryAdapter.viewModel.setSelectedSuggestionQuery(suggestion);
                    return;
                } catch (RemoteException ex) {
                    ex.printStackTrace();
                    return;
                }
            case 4:
                // The holder supplies the context used to open the matching settings screen for
                // the SearchItem.
                Context context = ((SettingItemViewHolder) target).getContext();
                SearchItem searchItem = (SearchItem) extra;
                ZenithHelper.onSettingsItemClick(context, searchItem);
                // The analytics event is sent after the item is opened and carries the item's click id.
                SamsungAnalyticsUtil.sendEvent("SRCH0203", "SRCH01", null, searchItem.clickId);
                return;
            case 5:
                DialogListener dialogListener = (DialogListener) extra;
                i_2.f(dialogListener, "$listener");
                Dialog dialog = (AlertDialog) target;
                i_2.c(dialog);
                // The dialog is dismissed before onConfirm runs, so the listener is called with
                // the dialog already closed.
                dialog.dismiss();
                dialogListener.onConfirm();
                return;
            case 6:
                DeviceBarHolder deviceBarHolder = (DeviceBarHolder) target;
                deviceBarHolder.getClass();
                Log.i("Zenith_DeviceBar", "setOnClickListener()");
                RegistryEntry registryEntry = (RegistryEntry) extra;
                // A null entry turns the click into a no-op after the log line.
                if (registryEntry != null) {
                    DeviceBar deviceBar = (DeviceBar) deviceBarHolder.deviceBar;
                    UhmFwUtil.handlePluginLaunch(deviceBar.owner, BaseScreen.getLastBtAddress(), registryEntry.deviceType, registryEntry.deviceName);
                    return;
                }
                return;
            case 7:
                ConnectionsActivity connectionsActivity = (ConnectionsActivity) target;
                // Kind 7 cancels the current dialog, sends a DiagnosticsMsgSetup over SPP, then
                // shows a spinner and schedules a follow-up.
                connectionsActivity.currentDialog.cancel();
                Application.coreService.sendSppMessage(new DiagnosticsMsgSetup());
                ((View) extra).getContext();
                com.bumptech.glide.e_2.s("Zenith_ConnectionsActivity", "resetProgressDialog");
                // isConnecting is set before the progress dialog appears, so the activity is
                // marked busy for the whole wait.
                connectionsActivity.isConnecting = true;
                connectionsActivity.progressDialog = new ProgressDialog(connectionsActivity);
                connectionsActivity.progressDialog.setMessage(Application.instance.getString(StringRes.reset_progress_dialog_message));
                // Not cancelable, so the user cannot dismiss the spinner with back or an outside
                // tap; only code can close it.
                connectionsActivity.progressDialog.setCancelable(false);
                connectionsActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                connectionsActivity.progressDialog.show();
                // ActivityRunnable kind 2 runs on the activity's handler 30000 ms (30 s) after the
                // message is sent.
                connectionsActivity.handler.postDelayed(new ActivityRunnable(2, connectionsActivity), 30000);
                return;
            case 8:
                ButtonHolder buttonHolder = (ButtonHolder) target;
                i_2.f(buttonHolder, "$item");
                EqualizerActivity equalizerActivity = (EqualizerActivity) extra;
                i_2.f(equalizerActivity, "this$0");
                // value is the equalizer type that this button stands for, and it is written
                // unchanged to both places below.
                int option = buttonHolder.value;
                // Option 6 never sets updatingUi. Every option clears it after updateUi,
                // so the flag is true only while this handler runs.
                if (option != 6) {
                    equalizerActivity.updatingUi = true;
                }
                Logger2.logValue("setOption : ", "Zenith_EqualizerActivity", option);
                // The new type goes to device state and preferences before updateUi runs.
                Application.coreService.getEarBudsInfo().equalizerType = option;
                EqualizerPreferences.setEqualizerType(option);
                equalizerActivity.updateUi();
                equalizerActivity.updatingUi = false;
                return;
            case 9:
                ItemClickListener itemClickListener = (ItemClickListener) target;
                i_2.f(itemClickListener, "$itemClickListener");
                AppBarIndicator appBarIndicator = (AppBarIndicator) extra;
                i_2.f(appBarIndicator, "this$0");
                ArrayList indicatorViews = appBarIndicator.indicatorViews;
                i_2.f(indicatorViews, "<this>");
                // The tapped view's position in indicatorViews is the page index passed to the
                // pager; a view that is not in the list gives -1.
                int indexOf = indicatorViews.indexOf(view);
                // The pager is reached by casting the listener to ItemClickHolder and using its
                // appBarView. A null pager skips the click.
                ViewPager2 viewpager = ((ViewPagerAppBarView) ((ItemClickHolder) itemClickListener).appBarView).getViewpager();
                if (viewpager != null) {
                    viewpager.c(indexOf, true);
                    return;
                }
                return;
            default:
                // Any kind not matched above, including every value over 9 and any negative one,
                // lands here. It runs the settings screen's reset, which mirrors kind 7 but sets
                // isResetting and schedules ActivityRunnable kind 13.
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.resetDialogHolder.cancel();
                Application.coreService.sendSppMessage(new DiagnosticsMsgSetup());
                ((View) extra).getContext();
                com.bumptech.glide.e_2.s("Zenith_SettingsActivity", "resetProgressDialog");
                settingsActivity.isResetting = true;
                settingsActivity.progressDialog = new ProgressDialog(settingsActivity);
                settingsActivity.progressDialog.setMessage(Application.instance.getString(StringRes.reset_progress_dialog_message));
                settingsActivity.progressDialog.setCancelable(false);
                settingsActivity.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                settingsActivity.progressDialog.show();
                settingsActivity.handler.postDelayed(new ActivityRunnable(13, settingsActivity), 30000);
                return;
        }
    }
}
