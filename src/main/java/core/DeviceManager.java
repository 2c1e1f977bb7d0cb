package core;

import android.content.Context;

import app.core.service.CoreService;

/**
 * The core service as the screens that manage one device reach it.
 */
public class DeviceManager extends CoreService {

    public DeviceManager(Context context) {
        super(context);
    }
}
