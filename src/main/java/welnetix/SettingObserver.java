package welnetix;

import android.database.ContentObserver;
import android.os.Handler;

import com.bumptech.glide.e_2;
import com.samsung.accessory.hearablemgr.Application;

/**
 * One observer class serves two Welnetix settings. The kind value chosen at construction decides
 * which manager check runs when the observed setting changes.
 */
public final class SettingObserver extends ContentObserver {
    // 0: Welnetix locale setting, otherwise the wake-up keyword setting
    public final int kind;
    public final WelnetixManager manager;

    public SettingObserver(WelnetixManager manager, Handler handler, int kind) {
        super(handler);
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void onChange(boolean selfChange) {
        switch(kind) {
            case 0:
                super.onChange(selfChange);
                e_2.s("Zenith_AomManager", "welnetixLocaleCheckObserver");
                // A change that arrives while the core service is not connected is only logged.
                // Nothing is queued, so that change is never rechecked from here.
                if (!Application.coreService.isConnected()) {
                    e_2.s("Zenith_AomManager", "not connected");
                } else {
                    WelnetixManager.checkWelnetixLocale(manager);
                }
                break;
            default:
                super.onChange(selfChange);
                e_2.s("Zenith_AomManager", "welnetixWakeupKeywordCheckObserver");
                if (!Application.coreService.isConnected()) {
                    e_2.s("Zenith_AomManager", "not connected");
                } else {
                    WelnetixManager.checkWakeupKeyword(manager);
                }
        }
    }
}
