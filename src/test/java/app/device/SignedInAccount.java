package app.device;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.samsung.accessory.hearablemgr.common.util.SamsungKidAccountUtil;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

// For tests and the start: the account app installed, with its account signed in and the birthday
// the account holds; for a family child account the app is a family one and its provider, which
// another app provides, tells that the account is a child's.
public class SignedInAccount extends ContentProvider {

    // Signs in an account born age years ago today.
    public static void signIn(int age, boolean child) {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = new PackageInfo();
        info.packageName = SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.metaData = new Bundle();
        if (child) {
            info.applicationInfo.metaData.putFloat("AccountManagerProvider", 1f);
            Robolectric.buildContentProvider(SignedInAccount.class).create("com.samsung.android.elsanor.accountmanagerprovider");
        }
        shadowOf(app.getPackageManager()).installPackage(info);
        Account account = new Account("user@example.com", SamsungKidAccountUtil.TYPE_SAMSUNG_ACCOUNT);
        shadowOf(AccountManager.get(app)).addAccount(account);
        AccountManager.get(app).setUserData(account, "birthday", LocalDate.now().minusYears(age).format(DateTimeFormatter.BASIC_ISO_DATE));
    }

    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        Bundle result = new Bundle();
        result.putInt("result_code", 0);
        result.putString("result_message", String.valueOf("isChildAccount".equals(method)));
        return result;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
