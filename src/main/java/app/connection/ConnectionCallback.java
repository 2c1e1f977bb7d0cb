package app.connection;

import com.bumptech.glide.e_2;
import com.samsung.accessory.fotaprovider.controller.ConnectionResultCallback;

import app.fota.register.RegisterType;
import logging.AppLog;

/**
 * The update agent's connection to earbuds that are not registered yet: once it is up, the
 * device registers in the background.
 */
public final class ConnectionCallback implements ConnectionResultCallback {

    @Override
    public void onConnected() {
        AppLog.info("connected, so register device");
        e_2.l0(RegisterType.BACKGROUND_WITH_DELAY);
    }

    @Override
    public void onError() {
        AppLog.info("connection failed, so device is not registered");
    }
}
