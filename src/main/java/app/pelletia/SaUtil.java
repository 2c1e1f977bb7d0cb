package app.pelletia;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

import app.fmm.FmmConfigs;

/**
 * The account on the phone (its app, whether one is signed in, its name) and the lost mode of the
 * earbuds that the finding service sets in their configuration.
 */
public final class SaUtil {

    private static final String TAG = "Zenith_SaUtil";

    private static final String ACCOUNT_TYPE = SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT;

    public static void initialize() {
        SaLog.info(TAG, "initialize() : signedIn=" + isSignedIn(Application.instance) + ", lostMode=" + isActive());
    }

    private static Account getAccount(Context context) {
        Account[] accounts = AccountManager.get(context).getAccountsByType(ACCOUNT_TYPE);
        return accounts.length > 0 ? accounts[0] : null;
    }

    public static boolean isSignedIn(Context context) {
        return getAccount(context) != null;
    }

    public static String getAccountName(Context context) {
        Account account = getAccount(context);
        return account != null ? account.name : null;
    }

    // The account name as shown in a notice: nothing when no account is signed in.
    public static String inspectorUserDisplayName(String name) {
        return name != null ? name : "";
    }

    // Keys in the account preferences start with the signed-in account.
    public static String getAccountKeyPrefix(Context context) {
        String name = getAccountName(context);
        return name != null ? name : "";
    }

    public static boolean isElsaNorInstalled(Context context) {
        try {
            return context.getPackageManager().getApplicationInfo(ACCOUNT_TYPE, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isSaDisabled() {
        return !isElsaNorInstalled(Application.instance);
    }

    // The system's account settings, showing this account type.
    public static Intent getElsaNorIntent() {
        Intent intent = new Intent(Settings.ACTION_SYNC_SETTINGS);
        intent.putExtra(Settings.EXTRA_ACCOUNT_TYPES, new String[]{ACCOUNT_TYPE});
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    // Lost mode is on when either earbud's configuration says so ("Y").
    public static boolean isActive() {
        return FmmConfigs.config != null
                && ("Y".equals(FmmConfigs.config.lostState) || "Y".equals(FmmConfigs.config.rightLostState));
    }

    public static void logError(String message) {
        SaLog.error(TAG, message);
    }

    public static void logInfo(String message) {
        SaLog.info(TAG, message);
    }
}
