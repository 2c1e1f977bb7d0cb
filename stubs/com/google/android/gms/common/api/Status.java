// Stand-in for com.google.android.gms.common.api.Status, outside code that no registry here serves: the code and message of a Play services call.
package com.google.android.gms.common.api;

public class Status {
    public final int u;
    public final String v;

    public Status(int statusCode, String statusMessage) {
        this.u = statusCode;
        this.v = statusMessage;
    }

}
