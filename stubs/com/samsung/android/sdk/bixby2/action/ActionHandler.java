// Stand-in for the capsule SDK's action handler, outside code that no registry here serves: what the app hands the capsule provider to run each action the assistant calls.
package com.samsung.android.sdk.bixby2.action;

import android.os.Bundle;

import com.samsung.android.sdk.bixby2.provider.CapsuleProvider;

import n9.ResponseCallback;

public interface ActionHandler {
    void executeAction(CapsuleProvider provider, String action, Bundle extras, ResponseCallback callback);
}
