/*
 * Binder that holds the MainService it was built with, so its holder can reach the service.
 */
package app.core.service;

import android.os.Binder;

import com.samsung.accessory.hearablemgr.core.service.MainService;

public final class ServiceBinder extends Binder {
    public final MainService service;

    public ServiceBinder(MainService mainService) {
        this.service = mainService;
    }
}
