/*
 * Loads a bitmap from the private app directory named dirName when constructed. If the first load
 * returns null, it calls NotificationManager2.getAppIcon and then loads once more, so bitmap can
 * still end up null.
 */
package app.callstate;

import android.content.ContextWrapper;
import android.graphics.Bitmap;

import app.bluetooth.helper.DeviceUtils;

import com.samsung.accessory.hearablemgr.Application;

public final class CachedBitmap {


    public final Bitmap bitmap;
    public int attempts;
    public final boolean overwrite;
    public String title;
    public final String dirName;
    public boolean enabled;
    public boolean failed;

    public CachedBitmap(String title, String dirName, boolean enabled, boolean overwrite) {
        this.enabled = enabled;
        this.title = title;
        this.dirName = dirName;
        this.overwrite = overwrite;

        String appName = (new ContextWrapper(Application.instance)).getDir(dirName, 0).getPath();
        if (DeviceUtils.loadBitmap(appName, dirName) == null) {
            // attempts is still 0 here, because nothing sets it before this call.
            NotificationManager2.getAppIcon(Application.instance, dirName, overwrite, attempts);
        }
        bitmap = DeviceUtils.loadBitmap(appName, dirName);
    }
}
