package com.samsung.accessory.fotaprovider.controller;

/**
 * The update agent's request for the earbuds' device information: the answer sent to it comes
 * back through onSuccess, a failure through onError.
 */
public abstract class DeviceInfoRequester {
    public final int kind;

    public DeviceInfoRequester(int kind) {
        this.kind = kind;
    }

    public void sendDeviceInfo(DeviceInfoRequest request) {
        onSuccess(request);
    }

    public abstract void onSuccess(DeviceInfoRequest request);

    public abstract void onError(RequestError error);
}
