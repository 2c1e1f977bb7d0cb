/*
 * Reports whether the lock screen is disabled for the current user. When
 * BralaDexUtil.isSEPDevice() is true it asks SemLockPatternUtils first; otherwise, or when that
 * call throws, it reads the same flag through reflection.
 */
package braladex.com.samsung.android.widget;

import android.content.Context;
import android.os.Build;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.widget.SemLockPatternUtils;

import braladex.Reflection;
import braladex.BralaDexUtil;
import android.os.UserHandle;
import android.util.Log;

public class LockPatternUtils {

    private static String TAG = "Zenith_" + LockPatternUtils.class.getSimpleName();

    public static boolean isLockScreenDisabled() {
        boolean isDisabled;
        if(BralaDexUtil.isSEPDevice()) {
            try {
                isDisabled = new SemLockPatternUtils(Application.getContext()).isLockScreenDisabled(UserHandle.myUserId());
            } catch (Exception e) {
                isDisabled = getIsLockNoneByReflection();
                e.printStackTrace();
            } catch(NoClassDefFoundError e) {
                isDisabled = getIsLockNoneByReflection();
                e.printStackTrace();
            }
        } else {
            isDisabled = getIsLockNoneByReflection();
        }
        return isDisabled;
    }

    // Falls back to the hidden framework LockPatternUtils via reflection
    private static boolean getIsLockNoneByReflection() {
        // Stays false if the constructor lookup, instantiation or the reflective call throws
        // before any assignment.
        boolean isLockNone = false;
        try {
            Object locationPattern = Reflection.getConstructor("com.android.internal.widget.LockPatternUtils", Context.class).newInstance(Application.getContext());
            // From API 23 the call passes the current user id; below that, the no-argument form is
            // invoked.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                isLockNone = (Boolean)Reflection.callMethod(locationPattern, "isLockScreenDisabled", UserHandle.myUserId());
            } else {
                isLockNone = (Boolean)Reflection.callMethod(locationPattern, "isLockScreenDisabled");
            }
            Log.d(TAG, "getIsLockNoneByReflection - "+isLockNone);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (Error e) {
            e.printStackTrace();
        }

        return isLockNone;
    }

}
