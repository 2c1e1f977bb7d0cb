/*
 * Decides whether the user's agreed privacy notice and EULA versions are behind the current ones,
 * and shows an alert asking them to agree again. create2 picks a mode (0 EULA only, 1 privacy
 * notice only, 2 both) and, in LGPD countries, a subclass for the privacy modes. show2 builds the
 * alert from getMessageTitle, buildMessage and getAgreeLabel. The listeners and spans made in the
 * constructor call back into the instance: agreeing stores the new versions, and cancelling
 * finishes the activity.
 */
package agreement;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.asset.PrivacyNotice;

import com.samsung.accessory.hearablemgr.module.setupwizard.legalnotice.LegalNoticeVersion;

import app.res.StringRes;

import app.prefs.BaseScreen;

import app.bluetooth.helper.DeviceUtils;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.bluetooth.helper.DebugLog;

import sellout.registration.SellOutUtil;


import analytics.Analytics;

import spans.ItemClickHolder;

import dialog.AlertDialogBuilder;

import alert.AlertDialogBuilderParams;
import dialog.AlertDialogHolder;

import app.log.Logger2;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.Log;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.module.setupwizard.TermsAndConditionsActivity;

public class ReAgreeingDialog {
    public final Activity activity;
    /**
     * Null until show2 runs; isDialogShowing depends on that.
     */
    public AlertDialogHolder dialog;
    public final DialogCancelListener cancelListener;
    /**
     * Every switch here treats 0 as EULA, 1 as privacy notice, and 2 (or any other value) as both,
     * through its default branch.
     */
    public final int mode;
    public final LinkSpan privacyPolicySpan;
    public final LinkSpan eulaSpan;
    public final DialogClickListener okListener;
    public final DialogShowListener showListener;

    /**
     * The listeners receive this before activity is assigned; they only read it when a dialog
     * event fires, after construction has finished.
     */
    public ReAgreeingDialog(Activity activity, int mode) {
        this.mode = mode;
        privacyPolicySpan = new LinkSpan(this, 0);
        eulaSpan = new LinkSpan(this, 1);
        okListener = new DialogClickListener(0, this);
        cancelListener = new DialogCancelListener(0, this);
        showListener = new DialogShowListener();
        this.activity = activity;
    }

    /**
     * The reference is the same fixed string that onAgreeClicked stores, so this is true only
     * before that store or when nothing is stored yet.
     */
    public static boolean isEulaOutdated() {
        Log.i("Zenith_ReAgreeingDialog", "checkEulaUpdate");
        boolean isNewerVersion = isNewerVersion(TermsAndConditionsActivity.getVersionEULA(), "E01.01.00");
        Logger2.logValue("checkPrivacyNoticeUpdate() : ", "Zenith_ReAgreeingDialog", isNewerVersion);
        return isNewerVersion;
    }

    public static boolean needsReAgreement() {
        return isPrivacyNoticeOutdated() || isEulaOutdated();
    }

    public static boolean isPrivacyNoticeOutdated() {
        Log.i("Zenith_ReAgreeingDialog", "checkPrivacyNoticeUpdate");
        String privacyNoticeVersion = TermsAndConditionsActivity.getVersionPN();
        boolean isNewerVersion = isNewerVersion(privacyNoticeVersion, PrivacyNotice.create().getVersion());
        Logger2.logValue("checkPrivacyNoticeUpdate() : ", "Zenith_ReAgreeingDialog", isNewerVersion);
        return isNewerVersion;
    }

    /**
     * str is the stored version and str2 the reference, and only majors are compared. A stored
     * major 1 against a reference major 2 gives true; equal majors give false whatever the minor
     * parts. An empty stored value with a non-empty reference counts as newer without parsing. Any
     * Throwable is logged and gives false.
     */
    public static boolean isNewerVersion(String str, String str2) {
        try {
            return (TextUtils.isEmpty(str) && !TextUtils.isEmpty(str2)) || LegalNoticeVersion.parse(str2).getMajor() > LegalNoticeVersion.parse(str).getMajor();
        } catch (Throwable th) {
            Logger2.logException("checkVersion() : Exception : ", "Zenith_ReAgreeingDialog", th);
            return false;
        }
    }

    /**
     * Returns null when neither document is outdated, so callers must check before show2. Example:
     * privacy notice outdated and EULA current gives mode 1, as a ReAgreeingPnDialog in an LGPD
     * country and the base class elsewhere; the EULA-only case never uses a subclass.
     */
    public static ReAgreeingDialog create2(Activity activity) {
        boolean isPrivacyNoticeOutdated = isPrivacyNoticeOutdated();
        boolean isEulaOutdated = isEulaOutdated();
        Log.i("Zenith_ReAgreeingDialog", "ReAgreeingDialog " + isPrivacyNoticeOutdated + " " + isEulaOutdated);
        if (isPrivacyNoticeOutdated && isEulaOutdated) {
            Log.d("Zenith_ReAgreeingDialogPnEula", "create()");
            return isLgpdCountry() ? new ReAgreeingPnEulaDialog(activity, 2) : new ReAgreeingDialog(activity, 2);
        }
        if (isPrivacyNoticeOutdated) {
            Log.d("Zenith_ReAgreeingDialogPn", "create()");
            return isLgpdCountry() ? new ReAgreeingPnDialog(activity, 1) : new ReAgreeingDialog(activity, 1);
        }
        if (isEulaOutdated) {
            Log.d("Zenith_ReAgreeingDialogEula", "create()");
            return new ReAgreeingDialog(activity, 0);
        }
        return null;
    }

    /**
     * True for any GDPR country without further checks; otherwise true for the code "br" in any
     * case, or for an opt-in country. The log line is written only on the non-GDPR path.
     */
    public static boolean isLgpdCountry() {
        String countryCode = Util.getCountryIso();
        boolean z = true;
        if (!Util.isGDPRCountry(countryCode)) {
            boolean isBrazil = countryCode != null && countryCode.toLowerCase().equals("br");
            Log.i("Zenith_Util", "isLGPDCountry() : " + isBrazil + " (" + countryCode + ")");
            if (!isBrazil && !DeviceUtils.isOptInCountry(countryCode)) {
                z = false;
            }
        }
        return z;
    }

    /**
     * Sends nothing unless the core service reports a connection; it uses the connected earbuds'
     * address.
     */
    public static void syncAgreementState() {
        if (Application.coreService.isConnected()) {
            SellOutUtil.sendAddDevice2(Application.coreService.getEarBudsInfo().address);
        }
    }

    /**
     * Overridden by ReAgreeingPnDialog to show a continue label instead.
     */
    public int getAgreeLabel() {
        return StringRes.agree;
    }

    /**
     * Each branch wraps a formatted string in an ItemClickHolder whose second argument matches the
     * number of span indices used, then gives each index a StyleSpan and a link span. In mode 0
     * the resource is filled with literal "%1$s" and "%2$s" markers and an empty string. The cast
     * needs the holder's text to be a SpannableString.
     */
    public SpannableString buildMessage() {
        switch (this.mode) {
            case 0:
                int i = StringRes.to_continue_our_updated_end_user_license_agreement;
                Context context = this.activity;
                ItemClickHolder itemClickHolder = new ItemClickHolder(context.getString(i, "%1$s", "", "%2$s"), 1);
                itemClickHolder.setSpan(0, new StyleSpan(1));
                itemClickHolder.setSpan(0, this.eulaSpan);
                return (SpannableString) itemClickHolder.text;
            case 1:
                ItemClickHolder itemClickHolder2 = new ItemClickHolder(this.activity.getString(StringRes.to_continue_agree_to_out_updated_privacy_notice), 1);
                itemClickHolder2.setSpan(0, new StyleSpan(1));
                itemClickHolder2.setSpan(0, this.privacyPolicySpan);
                return (SpannableString) itemClickHolder2.text;
            default:
                ItemClickHolder itemClickHolder3 = new ItemClickHolder(this.activity.getString(StringRes.to_continue_agree_to_our_updated_eula_and_pn), 2);
                itemClickHolder3.setSpan(0, new StyleSpan(1));
                itemClickHolder3.setSpan(0, this.eulaSpan);
                itemClickHolder3.setSpan(1, new StyleSpan(1));
                itemClickHolder3.setSpan(1, this.privacyPolicySpan);
                return (SpannableString) itemClickHolder3.text;
        }
    }

    public final String getMessageTitle() {
        switch (this.mode) {
            case 0:
                int i = StringRes.updates_to_end_user_license_agreement;
                int i2 = StringRes.app_name;
                Context context = this.activity;
                return context.getString(i, context.getString(i2));
            case 1:
                int i3 = StringRes.updates_to_privacy_notice;
                int i4 = StringRes.app_name;
                Context context2 = this.activity;
                return context2.getString(i3, context2.getString(i4));
            default:
                int i5 = StringRes.updates_to_policies;
                int i6 = StringRes.app_name;
                Context context3 = this.activity;
                return context3.getString(i5, context3.getString(i6));
        }
    }

    /**
     * False before show2 has been called, since the holder is assigned only there.
     */
    public final boolean isDialogShowing() {
        AlertDialogHolder alertDialogHolder = this.dialog;
        return alertDialogHolder != null && alertDialogHolder.isShowing();
    }

    /**
     * Each branch writes the exact value its check compares against. Mode 0 stores "E01.01.00",
     * the reference isEulaOutdated uses, so the next check sees equal majors and returns false.
     * Privacy modes store PrivacyNotice's current version the same way, then refresh DebugLog and
     * send a privacy event. Preferences are written before the sell-out setters, and
     * syncAgreementState runs last.
     */
    public final void onAgreeClicked() {
        switch (this.mode) {
            case 0:
                Log.d("Zenith_ReAgreeingDialogEula", "onClickAgree()");
                int i = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                BaseScreen.putStringPreference("terms_and_conditions.version_eula", "E01.01.00");
                SellOutUtil.setEulaVersion(TermsAndConditionsActivity.getVersionEULA());
                syncAgreementState();
                break;
            case 1:
                Log.d("Zenith_ReAgreeingDialogPn", "onClickAgree()");
                String privacyVersion = PrivacyNotice.create().getVersion();
                int i3 = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                BaseScreen.putStringPreference("terms_and_conditions.version_pn", privacyVersion);
                DebugLog.refresh();
                Analytics.sendPrivacyEvent();
                SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
                syncAgreementState();
                break;
            default:
                Log.d("Zenith_ReAgreeingDialogPnEula", "onClickAgree()");
                String privacyVersion2 = PrivacyNotice.create().getVersion();
                int i2 = TermsAndConditionsActivity.DEFAULT_REQUEST_CODE;
                BaseScreen.putStringPreference("terms_and_conditions.version_pn", privacyVersion2);
                DebugLog.refresh();
                Analytics.sendPrivacyEvent();
                BaseScreen.putStringPreference("terms_and_conditions.version_eula", "E01.01.00");
                SellOutUtil.setPrivacyNoticeVersion(TermsAndConditionsActivity.getVersionPN());
                SellOutUtil.setEulaVersion(TermsAndConditionsActivity.getVersionEULA());
                syncAgreementState();
                break;
        }
    }

    /**
     * Builds a new alert on each call and replaces the stored holder. The alert has only the agree
     * button; the other way out is cancelling, which cancelListener turns into finishing the
     * activity.
     */
    public final void show2() {
        Log.d("Zenith_ReAgreeingDialog", "show()");
        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(this.activity);
        String messageTitle = getMessageTitle();
        AlertDialogBuilderParams alertDialogBuilderParams = (AlertDialogBuilderParams) alertDialogBuilder.params;
        alertDialogBuilderParams.title = messageTitle;
        alertDialogBuilderParams.message = buildMessage();
        alertDialogBuilder.setPositiveButton(getAgreeLabel(), this.okListener);
        alertDialogBuilderParams.onCancelListener = this.cancelListener;
        AlertDialogHolder create = alertDialogBuilder.create();
        // Only touches outside the alert are kept from cancelling it.
        create.setCanceledOnTouchOutside(false);
        // Registered before show so the message links become clickable as soon as the alert
        // appears.
        create.setOnShowListener(this.showListener);
        this.dialog = create;
        create.show();
    }
}
