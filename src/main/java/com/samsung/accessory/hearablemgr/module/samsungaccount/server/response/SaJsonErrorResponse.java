package com.samsung.accessory.hearablemgr.module.samsungaccount.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * The error body the account server sends with a failed request.
 */
public class SaJsonErrorResponse {
    @SerializedName("error")
    public String error;
    @SerializedName("error_code")
    public String errorCode;
    @SerializedName("error_description")
    public String errorDescription;
}
