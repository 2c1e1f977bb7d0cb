package com.samsung.accessory.hearablemgr.common.util;

/**
 * Callback of an asynchronous request. onResponse gets null on success or the failure reason;
 * on success the request's result is carried as the extra object.
 */
public abstract class ResponseCallback {

    private Object extraObject;

    public abstract void onResponse(String failureReason);

    public Object getExtraObject() {
        return extraObject;
    }

    public void setExtraObject(Object extraObject) {
        this.extraObject = extraObject;
    }
}
