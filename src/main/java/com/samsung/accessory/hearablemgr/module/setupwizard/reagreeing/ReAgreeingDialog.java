/*
 * Decides whether the user must re-agree to the privacy notice, the EULA or both, and shows a
 * matching alert dialog. The static create compares the stored agreed versions with the versions
 * of the current notices. It returns the subclass for the updated combination, or null when
 * nothing changed. Subclasses supply the title, message and agree action, while the base builds
 * the dialog, makes links in the message tappable, and finishes the hosting activity if the dialog
 * is cancelled.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.soagent.SOAgentServiceUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticeEULAActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.NoticePrivacyPolicyActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNoticeVersion;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.stms.EulaNotice;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.eula.ReAgreeingDialogEula;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pn.ReAgreeingDialogPn;
import com.samsung.accessory.hearablemgr.module.setupwizard.reagreeing.pneula.ReAgreeingDialogPnEula;

public abstract class ReAgreeingDialog {
    private static final String TAG = "Zenith_ReAgreeingDialog";

    /**
     * Both checks run even when the first is false. A null return means no re-agreement is needed,
     * and callers must handle it.
     */
    public static ReAgreeingDialog create(Activity activity) {
        boolean pnUpdated = checkPrivacyNoticeUpdate();
        boolean eulaUpdated = checkEulaUpdate();

        if (pnUpdated && eulaUpdated) {
            return ReAgreeingDialogPnEula.create(activity);

        } else if (pnUpdated) {
            return ReAgreeingDialogPn.create(activity);

        } else if (eulaUpdated) {
            return ReAgreeingDialogEula.create(activity);
        }

        return null;
    }


    protected final Activity mActivity;
    protected Dialog mDialog;


    public ReAgreeingDialog(Activity activity) {
        mActivity = activity;
    }


    /**
     * Builds a fresh dialog on every call and replaces any earlier reference, so isShowing reports
     * only on the latest one.
     */
    public void show() {
        Log.d(TAG, "show()");
        mDialog = createDialog();
        mDialog.show();
    }


    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }


    /**
     * Subclasses place this in the dialog message; taps reach it only after mOnShow has set a link
     * movement method on the message view.
     */
    protected final ClickableSpan mOnClickPrivacyPolicy = new ClickableSpan() {
        @Override
        public void onClick(View view) {
            Log.d(TAG, "mOnClickPrivacyPolicy.onClick()");
            mActivity.startActivity(new Intent(mActivity, NoticePrivacyPolicyActivity.class));
        }
    };


    protected final ClickableSpan mOnClickEndUserLicenseAgreement = new ClickableSpan() {
        @Override
        public void onClick(View widget) {
            Log.d(TAG, "mOnClickEndUserLicenseAgreement.onClick()");
            mActivity.startActivity(new Intent(mActivity, NoticeEULAActivity.class));
        }
    };


    protected int getAgreeButtonStringId() {
        return R.string.agree;
    }


    /**
     * Back press cancels the dialog and finishes the activity through mOnCancel, while a touch
     * outside is ignored, so the user can only agree or leave.
     */
    private Dialog createDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mActivity);
        alertDialog.setTitle(getTitle());
        alertDialog.setMessage(getMessage());
        alertDialog.setPositiveButton(getAgreeButtonStringId(), mOnClickOK);

        alertDialog.setOnCancelListener(mOnCancel);
        Dialog ret = alertDialog.create();
        ret.setCanceledOnTouchOutside(false);
        ret.setOnShowListener(mOnShow);
        return ret;
    }


    protected abstract CharSequence getTitle();

    protected abstract CharSequence getMessage();

    /**
     * Runs the subclass's agree action before dismissing. Dismiss does not fire the cancel
     * listener, so agreeing keeps the activity open.
     */
    private final DialogInterface.OnClickListener mOnClickOK = (dialog, which) -> {
        Log.d(TAG, "mOnClickOK.onClick()");
        onClickAgree();
        dialog.dismiss();
    };

    protected abstract void onClickAgree();

    private final DialogInterface.OnCancelListener mOnCancel = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            Log.d(TAG, "mOnCancel.onCancel()");
            mActivity.finish();
        }
    };

    private final DialogInterface.OnShowListener mOnShow = dialog -> {
        Log.d(TAG, "mOnShow.onShow()");
        // The message view exists only once the dialog is shown, so the movement method is set
        // here rather than in createDialog. Without it, ClickableSpans in the message would not
        // respond to taps.
        TextView message = (TextView)((Dialog)dialog).findViewById(android.R.id.message);
        message.setMovementMethod(LinkMovementMethod.getInstance());
    };


    public static boolean checkPnOrEulaUpdate() {
        return checkPrivacyNoticeUpdate() || checkEulaUpdate();
    }


    public static boolean checkPrivacyNoticeUpdate() {
        boolean result = checkVersion(
                TermsAndConditionsActivity.getVersionPN(),
                PrivacyNotice.create().getVersion());
        Log.d(TAG, "checkPrivacyNoticeUpdate() : " + result);
        return result;
    }


    public static boolean checkEulaUpdate() {
        boolean result = checkVersion(
                TermsAndConditionsActivity.getVersionEULA(),
                new EulaNotice().getVersion());
        Log.d(TAG, "checkPrivacyNoticeUpdate() : " + result);
        return result;
    }


    /**
     * Only the major parts are compared, so a stored version with the same major as the latest
     * yields false even if later parts differ. An empty local version with a non-empty latest one
     * yields true, and any parsing failure yields false.
     */
    private static boolean checkVersion(String localVersion, String latestVersion) {
        try {
            // Nothing agreed yet but a notice exists: an update is needed
            if (TextUtils.isEmpty(localVersion) && !TextUtils.isEmpty(latestVersion)) {
                return true;
            }
            return LegalNoticeVersion.parse(latestVersion).getMajor()
                    > LegalNoticeVersion.parse(localVersion).getMajor();
        } catch (Throwable e) {
            Log.e(TAG, "checkVersion() : Exception : " + e);
        }
        return false;
    }


    /**
     * True when the country code falls in the GDPR, LGPD or Turkey group, as reported by Util.
     */
    protected static boolean isGdprCategory() {
        String countryIso = Util.getCountryIso();
        return Util.isGDPRCountry(countryIso)
                || Util.isLGPDCountry(countryIso)
                || Util.isTurkey(countryIso);
    }


    /**
     * Does nothing when the core service is not connected; otherwise it sends the address taken
     * from the core service's earbuds info.
     */
    protected static void sendAddDeviceToSOAgentService() {
        if (Application.getCoreService().isConnected()) {
            SOAgentServiceUtil.sendAddDevice(Application.getCoreService().getEarBudsInfo().address);
        }
    }
}
