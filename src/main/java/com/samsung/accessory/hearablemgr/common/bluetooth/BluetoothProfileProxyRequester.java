/*
 * Wraps an asynchronous getProfileProxy request for one profile and remembers whether the adapter
 * accepted it. Callers may call ensureRequest repeatedly: the adapter is asked again on each call
 * until a request is accepted, then never again. The proxy itself arrives later through the
 * supplied listener.
 */
package com.samsung.accessory.hearablemgr.common.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import android.util.Log;

public class BluetoothProfileProxyRequester {
    private static final String TAG = "Zenith_BluetoothProfileProxyRequester";

    private final Context mContext;
    private final BluetoothProfile.ServiceListener mListener;
    private final int mProfile;
    private boolean mRequested;

    public BluetoothProfileProxyRequester(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        mContext = context;
        mListener = listener;
        mProfile = profile;
    }

    private synchronized void request() {
        try {
            if (mRequested) {
                // Reached when two callers both passed the unlocked check in ensureRequest; the
                // second only logs and returns. A missing default adapter also ends in the catch.
                throw new Throwable("mRequested == true");
            }

            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();

            boolean accepted = adapter.getProfileProxy(mContext, mListener, mProfile);

            // Set only when getProfileProxy accepted the request.
            mRequested = accepted;

        } catch (Throwable e) {
            Log.e(TAG, "request() : Exception : " + e.getMessage());
        }
    }

    public void ensureRequest() {
        // An unsynchronized fast path; request checks the flag again under the lock.
        if (!mRequested) {
            request();
        }
    }
}
