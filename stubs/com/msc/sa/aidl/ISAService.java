// Stand-in for com.msc.sa.aidl.ISAService, outside code that no registry here serves: the account service's calls. Only a service in this process is reached; a remote binder gives null, as when no account service is there.
package com.msc.sa.aidl;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ISAService extends IInterface {

    String DESCRIPTOR = "com.msc.sa.aidl.ISAService";

    String registerCallback(String clientId, String clientSecret, String packageName, ISACallback callback) throws RemoteException;

    boolean unregisterCallback(String registrationCode) throws RemoteException;

    boolean requestAccessToken(int requestId, String registrationCode, Bundle data) throws RemoteException;

    abstract class Stub {

        public static ISAService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            return local instanceof ISAService ? (ISAService) local : null;
        }
    }
}
