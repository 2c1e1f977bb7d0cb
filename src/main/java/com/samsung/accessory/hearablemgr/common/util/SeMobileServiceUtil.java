package com.samsung.accessory.hearablemgr.common.util;

import android.content.Context;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSession;
import com.samsung.android.sdk.mobileservice.SeMobileServiceSessionImpl;
import com.samsung.android.sdk.mobileservice.profile.ProfileApi;

import java.util.HashSet;
import java.util.Set;

/**
 * Opens sessions with the account's mobile services.
 */
public final class SeMobileServiceUtil {
    private SeMobileServiceUtil() {
    }

    /**
     * Connects a profile session. On success the callback gets the ProfileApi as its extra object
     * and a null failure reason; otherwise it gets the reason the session could not connect.
     */
    public static void getProfileApi(final ResponseCallback callback) {
        Context context = Application.instance;
        Set<String> services = new HashSet<>();
        services.add("AuthService");
        services.add("ProfileService");
        final SeMobileServiceSessionImpl[] session = new SeMobileServiceSessionImpl[1];
        session[0] = new SeMobileServiceSessionImpl(context, services, new SeMobileServiceSession.ConnectionResultCallback() {
            @Override
            public void a() {
                callback.setExtraObject(new ProfileApi(session[0]));
                callback.onResponse(null);
            }

            @Override
            public void b(int reason) {
                callback.onResponse("connection failed: " + reason);
            }
        }, SamsungKidAccountUtil.getAppID(context));
        session[0].b();
    }
}
