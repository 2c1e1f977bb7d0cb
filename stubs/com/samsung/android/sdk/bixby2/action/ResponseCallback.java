// Stand-in for com.samsung.android.sdk.bixby2.action.ResponseCallback, outside code that no registry here serves: receives an action's JSON reply.
package com.samsung.android.sdk.bixby2.action;

public interface ResponseCallback {
    void onComplete(String result);
}
