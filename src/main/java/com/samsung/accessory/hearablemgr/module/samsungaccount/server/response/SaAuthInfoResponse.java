/*
 * Holds the fields Gson fills from the account server's token reply. Each SerializedName gives the
 * JSON key, so a Java field name can differ from its key on the wire.
 */
package com.samsung.accessory.hearablemgr.module.samsungaccount.server.response;

import com.google.gson.annotations.SerializedName;

/**
 * The account server's answer to an access token request.
 */
public class SaAuthInfoResponse {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;
    @SerializedName("userId")
    public String userId;
    @SerializedName("api_server_url")
    public String apiServerUrl;
    @SerializedName("auth_server_url")
    public String authServerUrl;
}
