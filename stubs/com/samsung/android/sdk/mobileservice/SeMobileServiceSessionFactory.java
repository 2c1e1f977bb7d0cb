// Stand-in for com.samsung.android.sdk.mobileservice.SeMobileServiceSessionFactory, outside code that no registry here serves: builds a session from the caller's context, services, callback and app id.
package com.samsung.android.sdk.mobileservice;

import android.content.Context;

import java.util.Set;

public class SeMobileServiceSessionFactory {
    public Context a;
    public Set<String> b;
    public SeMobileServiceSession.ConnectionResultCallback c;
    public String d;

    public SeMobileServiceSessionImpl a() {
        return new SeMobileServiceSessionImpl(a, b, c, d);
    }
}
