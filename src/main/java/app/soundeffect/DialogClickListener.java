/*
 * Handles a dialog button press by casting the stored target to the type implied by type and
 * running that target's action. The actions are deleting the current routine and closing its task,
 * running an event item's action, falling back to default back handling, or asking an account app
 * for an access token with extra profile data. The button argument is ignored, so one listener
 * serves whichever button it is attached to.
 */
package app.soundeffect;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import com.samsung.accessory.hearablemgr.module.hearingtest.HearingTestActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.AskParentActivity;
import com.samsung.accessory.hearablemgr.module.soundeffect.BrimeRenDetailActivity;

import java.util.HashMap;

import app.bluetooth.helper.ClientIdProvider;

import event.EventItem;

import logging.AppLog;

import brimeren.RoutineStore;
import brimeren.BrimeRenRoutines;

import strings.StringUtil;

/**
 * Type selects what target is: 0 a BrimeRenDetailActivity, 1 an EventItem, 2 a
 * HearingTestActivity, and otherwise an AskParentActivity.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int type;
    /**
     * Cast in onClick without a check, so a target whose class does not match type throws
     * ClassCastException.
     */
    public final Object target;

    public DialogClickListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        Object obj = this.target;
        switch (this.type) {
            case 0:
                int i2 = BrimeRenDetailActivity.DEFAULT_VALUE;
                BrimeRenDetailActivity brimeRenDetailActivity = (BrimeRenDetailActivity) obj;
                La.i_2.f(brimeRenDetailActivity, "this$0");
                String str = brimeRenDetailActivity.routineId;
                // The routine is deleted only when an id is set.
                if (str != null) {
                    Log.i(brimeRenDetailActivity.TAG, StringUtil.concat("deleteRoutine ", str, " because Reset button clicked"));
                    HashMap routines = RoutineStore.routines;
                    BrimeRenRoutines.INSTANCE.deleteRoutine2(str);
                }
                // The task is finished whether or not a routine was deleted.
                brimeRenDetailActivity.finishAndRemoveTask();
                break;
            case 1:
                EventItem eventItem = (EventItem) obj;
                AppLog.info(eventItem.getClass().getSimpleName() + " - getText(): " + eventItem.text + ", getId(): " + eventItem.id);
                eventItem.performAction();
                break;
            case 2:
                HearingTestActivity.performDefaultBackPressed((HearingTestActivity) obj);
                break;
            default:
                String[] strArr = AskParentActivity.personalDataKeys;
                AskParentActivity askParentActivity = (AskParentActivity) obj;
                La.i_2.f(askParentActivity, "this$0");
                AskParentActivity context = askParentActivity.hostActivity;
                Log.i("Zenith_AskParentActivity", "navigateToSAAccountAdditionalInfoPage");
                // String.valueOf turns a missing host activity into the text "null" rather than
                // throwing.
                String valueOf = String.valueOf(context != null ? context.getPackageName() : null);
                Intent intent = new Intent("com.msc.action.elsanor.REQUEST_ACCESSTOKEN");
                intent.setPackage("com.osp.app.signin");
                // The request identifies this app by client id, lists the keys in personalDataKeys
                // as additional data and asks for a basic profile check.
                intent.putExtra("client_id", ClientIdProvider.getClientId(askParentActivity.activity));
                intent.putExtra("additional", AskParentActivity.personalDataKeys);
                intent.putExtra("check_basic_profile", true);
                intent.putExtra("app_name", valueOf);
                // Without a host activity the request is built but never sent, though the dialog
                // is still dismissed. The result returns to the host under request code 1001.
                if (context != null) {
                    context.startActivityForResult(intent, 1001, null);
                }
                dialog.dismiss();
                break;
        }
    }
}
