/*
 * Decides whether a signed-in user is under 14 and, if so, holds setup until a guardian or an
 * adult confirms. execute() asks for the profile API, and its callback reads the account birthday
 * and works out the age with calcAmericanAge. Users who are not signed in, are 14 or older, or
 * whose lookup fails in any way go on through mNextStep. Under-14 users reach checkParentalCare on
 * the UI thread, which shows a no-network dialog, starts the family-organizer password check or
 * shows the verify dialog. The activity answers come back to the host activity under their request
 * codes, and mStopProgress ends the flow when it is cancelled.
 */
package com.samsung.accessory.hearablemgr.module.setupwizard;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.R;
import com.samsung.accessory.hearablemgr.common.ui.UiUtil;
import com.samsung.accessory.hearablemgr.common.util.ResponseCallback;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;
import com.samsung.accessory.hearablemgr.common.util.SeMobileServiceUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;
import app.pelletia.SaUtil;
import com.samsung.android.sdk.mobileservice.profile.Profile;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import android.util.Log;

public class Under14YearsOldProcess {
    private static final String TAG = "Zenith_Under14YearsOldProcess";

    private static final String WEB_API_CLIENT_ID = "YOUR_WEB_API_CLIENT_ID";

    private final Activity mActivity;
    /**
     * Both runnables may be null; runNextStep and stopProgress skip a null one, so callers can
     * leave out either step.
     */
    private final Runnable mNextStep;
    private final Runnable mStopProgress;
    private static final int AGE_14 = 14;

    public Under14YearsOldProcess(Activity activity, Runnable stepAfterProcess, Runnable stopProgress) {
        mActivity = activity;
        mNextStep = stepAfterProcess;
        mStopProgress = stopProgress;
    }

    public void execute() {
        // Without a signed-in account no birthday can be read, so setup simply goes on.
        if (SaUtil.isSignedIn(Application.instance)) {
            SeMobileServiceUtil.getProfileApi(mGetProfileApiCallback);
        } else {
            runNextStep();
        }
    }

    /**
     * Posted through runOnUiThread so the step runs on the UI thread whichever thread calls this.
     */
    private void runNextStep() {
        if (mNextStep != null) {
            mActivity.runOnUiThread(mNextStep);
        }
    }

    private void stopProgress() {
        if (mStopProgress != null) {
            mActivity.runOnUiThread(mStopProgress);
        }
    }

    /**
     * Every failure is turned into an exception so that the single catch block sends the user on
     * to the next step instead of blocking setup.
     */
    private final ResponseCallback mGetProfileApiCallback = new ResponseCallback() {
        @Override
        public void onResponse(String failureReason) {
            try {
                Log.d(TAG, "mGetProfileApiCallback.onResponse() : " + failureReason);
                if (failureReason != null) {
                    throw new Exception("failureReason=" + failureReason);
                }

                ProfileApi profileApi = (ProfileApi) getExtraObject();
                // 1 is the profile status code for success
                if (profileApi.getProfile().getStatus().getCode() != 1) {
                    throw new Exception("profileApi.getProfile().getStatus().getCode() != SUCCESS");
                }

                Profile.AccountBirthday birthday = profileApi.getProfile().getResult().getAccountBirthdayInstance();
                // calcAmericanAge parses this joined string as yyyyMMdd, and a parse error lands
                // in the catch below.
                String date = birthday.getYear() + birthday.getMonth() + birthday.getDay();

                int age = calcAmericanAge(date);

                // Users of 14 or older throw here on purpose to reuse the catch path and continue
                // setup.
                if (age >= AGE_14) {
                    throw new Exception("N/A");
                }

                // The dialogs and activity launches in checkParentalCare need the UI thread.
                mActivity.runOnUiThread(() -> checkParentalCare(mActivity));
            } catch (Throwable e) {
                Log.e(TAG, "mGetProfileApiCallback.onResponse() : Exception : " + e);
                runNextStep();
            }
        }
    };

    private void showDialog(Activity activity) {
        Log.d(TAG, "showDialog()");

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(R.string.you_re_under_14_years_old);
        dialogBuilder.setMessage(R.string.you_can_use_this_app_after);
        // The web view's result returns to the host activity's onActivityResult under
        // AdultVerifyWebViewActivity.instanceId.
        dialogBuilder.setPositiveButton(R.string.verify, (dialog, which) -> {
            Intent intent = new Intent(activity, AdultVerifyWebViewActivity.class);
            intent.putExtra("extra.client_ids", WEB_API_CLIENT_ID);
            activity.startActivityForResult(intent, AdultVerifyWebViewActivity.instanceId);
            dialog.dismiss();
        });
        // Cancel halts the wizard's progress and never runs the next step.
        dialogBuilder.setNegativeButton(R.string.cancel, (dialog, which) -> {
            stopProgress();
            dialog.dismiss();
        });
        dialogBuilder.show();
    }

    private void checkParentalCare(Activity activity) {
        Log.d(TAG, "checkParentalCare");

        // A negative value from getActiveNetworkInfo means no network, and neither check below can
        // work without one.
        if (Util.getActiveNetworkInfo() < 0) {
            UiUtil.showNoNetworkDialog(activity);
            stopProgress();
        }else if (SamsungKidAccountUtil.isSignedInFamily() &&
                SamsungKidAccountUtil.isChildAccount(activity.getApplicationContext(), SamsungKidAccountUtil.getAppID(activity.getApplicationContext()))) {
            Log.d(TAG, "is Samsung Kid");
            String pkgName = activity.getApplicationContext().getPackageName();
            // A child account in a signed-in family asks the account app for the family
            // organizer's password, and the result arrives under
            // SamsungKidAccountUtil.REQUEST_CODE.
            Intent intent = new Intent("com.samsung.android.elsanor.action.FAMILY_ORGANIZER_CONFIRM_PASSWORD");
            intent.setPackage("com.osp.app.signin");
            intent.putExtra("client_id", SamsungKidAccountUtil.getAppID(activity.getApplicationContext()));
            intent.putExtra("app_name", pkgName);
            intent.putExtra("first_launch", true);
            activity.startActivityForResult(intent, SamsungKidAccountUtil.REQUEST_CODE);
        } else {
            showDialog(activity);
        }
    }

    /**
     * Static so that the host activity can call it after a failed verification result.
     */
    public static void showAuthenticationFailedDialog(Activity activity) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setMessage(R.string.authentication_failed);
        dialogBuilder.setPositiveButton(R.string.ok, (dialog, which) -> {
            dialog.dismiss();
        });
        dialogBuilder.show();
    }

    /**
     * Counts only whole years lived. It takes the difference of calendar years, then drops one if
     * this year's birthday is still ahead.
     */
    public static int calcAmericanAge(String birthday) {
        final LocalDate now = LocalDate.now();
        final LocalDate date = LocalDate.parse(birthday, DateTimeFormatter.ofPattern("yyyyMMdd"));

        int age = now.minusYears(date.getYear()).getYear();
        // Born 14 calendar years ago, with the birthday a month from today: 14 is counted, the
        // birthday plus 14 years is after today, so the result is 13.
        if (date.plusYears(age).isAfter(now)) {
            age--;
        }

        if (Application.isDebuggable) {
            Log.d(TAG, "calcAmericanAge() : " + age + " (birthday=" + date + ", now=" + now + ")");
        }

        return age;
    }
}
