/*
 * Builds the reply's "data" from FmmConfigs.pendingConfig, read when putData runs rather than at
 * construction. pendingConfig must therefore be set before the intent is filled, or the field
 * reads throw NullPointerException.
 */
package app.fmm;

import android.content.Intent;

import org.json.JSONException;
import org.json.JSONObject;

import app.findmy.FmmConfigValue;
import app.fmmbase.FmmRequest;

/**
 * The answer to GET_DEVICE_INFO: the config the earbuds reported, as "data" in the same JSON
 * layout the find-my app sends with SET_DEVICE_INFO.
 */
public final class FmmDeviceInfoRequest extends FmmRequest {
    /**
     * operation, uid and count go straight to FmmRequest.
     */
    public FmmDeviceInfoRequest(String operation, String uid, int count) {
        super(operation, uid, count);
    }

    @Override
    protected void putData(Intent intent) {
        FmmConfigValue config = FmmConfigs.pendingConfig;
        try {
            // The left earbud's fields, with lostState, lostPrefix and lostLink nested under
            // "pelleTia" as state, prefix and link.
            JSONObject left = new JSONObject().put("sn", config.sn).put("fmmToken", config.fmmToken)
                    .put("findingSupport", config.findingSupport).put("e2e", config.e2e).put("secretKey", config.secretKey)
                    .put("iv", config.iv).put("maxN", config.maxN).put("region", config.region)
                    .put("pelleTia", new JSONObject().put("state", config.lostState).put("prefix", config.lostPrefix).put("link", config.lostLink));
            JSONObject right = new JSONObject().put("sn", config.rightSn).put("fmmToken", config.rightFmmToken)
                    .put("findingSupport", config.rightFindingSupport).put("e2e", config.rightE2e).put("secretKey", config.rightSecretKey)
                    .put("iv", config.rightIv).put("maxN", config.rightMaxN).put("region", config.rightRegion)
                    .put("pelleTia", new JSONObject().put("state", config.rightLostState).put("prefix", config.rightLostPrefix).put("link", config.rightLostLink));
            // Gives {"version":…,"detail":{"left":{"fmmConfig":{…}},"right":{"fmmConfig":{…}}}}.
            JSONObject detail = new JSONObject().put("left", new JSONObject().put("fmmConfig", left))
                    .put("right", new JSONObject().put("fmmConfig", right));
            intent.putExtra("data", new JSONObject().put("version", config.version).put("detail", detail).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
