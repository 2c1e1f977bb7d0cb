package account.request;

import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaAuthInfoResponse;
import com.samsung.accessory.hearablemgr.module.samsungaccount.server.response.SaJsonErrorResponse;

/**
 * Told of the outcome of an access token request to the account server.
 */
public interface AccessTokenListener {
    void onAccessTokenReceived(SaAuthInfoResponse saAuthInfoResponse);

    void onAccessTokenError(SaJsonErrorResponse saJsonErrorResponse);
}
