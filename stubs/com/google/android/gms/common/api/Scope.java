// Stand-in for com.google.android.gms.common.api.Scope, outside code that no registry here serves: the name of a sign-in permission.
package com.google.android.gms.common.api;

public class Scope {
    private final int version;
    private final String scopeUri;

    public Scope(int version, String scopeUri) {
        this.version = version;
        this.scopeUri = scopeUri;
    }

}
