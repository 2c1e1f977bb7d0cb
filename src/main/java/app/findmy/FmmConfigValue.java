/*
 * Keeps both earbuds' find-my fields in one object, stored with Gson as one JSON string under the
 * key "config" in the private preferences "fmm_config". load rebuilds the object from that string,
 * or returns a new instance with every field absent when nothing is stored. persist serializes the
 * whole object again, and apply updates the in-memory preferences at once while writing to disk
 * later, so an immediate load sees the new values.
 */
package app.findmy;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.samsung.accessory.hearablemgr.Application;

/**
 * The find-my config of both earbuds: what the find-my app sets (SET_DEVICE_INFO) and what the
 * earbuds report (GET_FMM_CONFIG). Fields without a prefix are the left earbud's. An empty string
 * or -1 means the value is absent.
 */
public final class FmmConfigValue {
    private static final String PREFS = "fmm_config";

    public int version;
    // The request's "extra", handed back with the reply to SET_DEVICE_INFO.
    public String extra = "";

    public String sn = "";
    public String fmmToken = "";
    public String findingSupport = "";
    public String e2e = "";
    public String secretKey = "";
    public String iv = "";
    public int maxN = -1;
    public int region = -1;
    public String lostState = "";
    public String lostPrefix = "";
    public String lostLink = "";

    public String rightSn = "";
    public String rightFmmToken = "";
    public String rightFindingSupport = "";
    public String rightE2e = "";
    public String rightSecretKey = "";
    public String rightIv = "";
    public int rightMaxN = -1;
    public int rightRegion = -1;
    public String rightLostState = "";
    public String rightLostPrefix = "";
    public String rightLostLink = "";

    public static FmmConfigValue load() {
        String json = Application.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString("config", null);
        // Gson matches JSON keys to field names. The class's no-argument constructor runs first,
        // so keys missing from the stored JSON keep their absent defaults, and renaming a field
        // loses its stored value.
        return json != null ? new Gson().fromJson(json, FmmConfigValue.class) : new FmmConfigValue();
    }

    public void persist() {
        // Overwrites the whole stored string; there is no per-field update.
        Application.instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("config", new Gson().toJson(this)).apply();
    }

    /**
     * Writes three info lines: version and extra, then every left field, then every right field.
     */
    public void logFields() {
        Log.i("Zenith_FmmConfig", "version : " + version + ", extra : " + extra);
        Log.i("Zenith_FmmConfig", "left : sn=" + sn + ", fmmToken=" + fmmToken + ", findingSupport=" + findingSupport
                + ", e2e=" + e2e + ", secretKey=" + secretKey + ", iv=" + iv + ", maxN=" + maxN + ", region=" + region
                + ", lostState=" + lostState + ", lostPrefix=" + lostPrefix + ", lostLink=" + lostLink);
        Log.i("Zenith_FmmConfig", "right : sn=" + rightSn + ", fmmToken=" + rightFmmToken + ", findingSupport=" + rightFindingSupport
                + ", e2e=" + rightE2e + ", secretKey=" + rightSecretKey + ", iv=" + rightIv + ", maxN=" + rightMaxN + ", region=" + rightRegion
                + ", lostState=" + rightLostState + ", lostPrefix=" + rightLostPrefix + ", lostLink=" + rightLostLink);
    }
}
