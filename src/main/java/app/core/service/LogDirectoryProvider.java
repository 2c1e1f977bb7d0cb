/*
 * Supplies log directory paths as Kotlin no-argument functions, with two shared instances selected
 * by kind. Kind 0 returns the app-internal "log" directory under the files directory, creating it
 * if missing and logging its path. Any other kind returns DeviceUtils.getDefaultPath().
 */
package app.core.service;

import com.samsung.accessory.hearablemgr.Application;

import app.bluetooth.helper.DeviceUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import java.io.File;

public final class LogDirectoryProvider extends Lambda implements Function0 {

    public static final LogDirectoryProvider logDir = new LogDirectoryProvider(0, 0);
    public static final LogDirectoryProvider defaultPath = new LogDirectoryProvider(0, 1);
    public final int kind;

    /**
     * arity is passed to Lambda; both shared instances use 0, matching Function0.
     */
    public LogDirectoryProvider(int arity, int kind) {
        super(arity);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Internal "log" directory, created on first use
                File dir = new File(Application.instance.getFilesDir(), "log");
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                com.bumptech.glide.e_2.s(
                        "Zenith_BudsLogManager", "internal storage path : " + dir.getAbsolutePath());
                return dir.getAbsolutePath();
            default:
                return DeviceUtils.getDefaultPath();
        }
    }
}
