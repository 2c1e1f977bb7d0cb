// Stand-in for com.msc.sa.aidl.ISACallback, outside code that no registry here serves: the account service's answers to this app, as a local binder.
package com.msc.sa.aidl;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

public interface ISACallback extends IInterface {

    void onReceiveAccessToken(int requestId, boolean isSuccess, Bundle bundle);

    void onReceiveAuthCode(int requestId, boolean isSuccess, Bundle bundle);

    void onReceiveDisclaimerAgreement(int requestId, boolean isSuccess, Bundle bundle);

    void onReceivePasswordConfirmation(int requestId, boolean isSuccess, Bundle bundle);

    void onReceiveChecklistValidation(int requestId, boolean isSuccess, Bundle bundle);

    void onReceiveSCloudAccessToken(int requestId, boolean isSuccess, Bundle bundle);

    abstract class Stub extends Binder implements ISACallback {

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
