/*
 * Caches battery levels reported for paired devices, keyed by upper-cased Bluetooth address, and
 * asks a device's plugin package for fresh values by broadcast when no usable entry exists.
 * getBatteryLevel returns a cached entry younger than five minutes; otherwise it sends a request,
 * at most once every three seconds per address, tracked in sLastRequestMillis. updateBatteryLevel
 * takes a reply payload, parses it by device type, stores a new BatteryLevel and broadcasts an
 * update carrying the address. Both static maps are shared by these methods and keep their entries
 * for the life of the process.
 */
package com.samsung.accessory.hearablemgr.core.plugininterface;

import android.content.Intent;
import android.text.TextUtils;

import com.samsung.accessory.hearablemgr.Application;
import com.samsung.accessory.hearablemgr.common.util.BluetoothUtil;
import com.samsung.accessory.hearablemgr.common.util.Util;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import android.util.Log;

public class PluginInterface
{
    private static final String TAG = "Zenith_PluginInterface";

    public static final String ACTION_PLUGIN_REQUEST = "com.samsung.android.watchmanager.ACTION_PLUGIN_REQUEST";
    public static final String ACTION_PLUGIN_RESPONSE = "com.samsung.android.watchmanager.ACTION_PLUGIN_RESPONSE";
    public static final String ACTION_PLUGIN_BATTERY_LEVEL_UPDATED = "com.samsung.accessory.hearablemgr.ACTION_PLUGIN_BATTERY_LEVEL_UPDATED";

    public static final String PERMISSION = "com.samsung.android.hostmanager.permission.ACCESS_UNIFIED_HOST_MANAGER";

    public static final String EXTRA_DEVICE_ADDRESS = "device_address";      // target device address
    public static final String EXTRA_REQUEST_ACTION = "request_action";      // action of request
    public static final String EXTRA_REQUEST_PACKAGE_NAME = "request_package_name";  // package name
    public static final String EXTRA_DEVICE_TYPE = "device_type";           // related in particular action
    public static final String EXTRA_DATA = "data";                         // related in particular action
    public static final String EXTRA_RESULT = "result";                     // success, failure

    public static final String ACTION_BATTERY_LEVEL = "action_battery_level";
    public static final String ACTION_DISCONNECT = "action_disconnect";

    public static final String TYPE_BAND = "band";
    public static final String TYPE_WATCH = "watch";
    public static final String TYPE_EARBUD = "earbud";

    public static final String RESULT_SUCCESS = "success";
    public static final String RESULT_FAILURE = "failure";

    public static final String ATTR_TOTAL_BATTERY_LEVEL = "totalBatteryLevel";
    public static final String ATTR_LEFT_BATTERY_LEVEL = "leftBatteryLevel";
    public static final String ATTR_RIGHT_BATTERY_LEVEL = "rightBatteryLevel";
    public static final String ATTR_CRADLE_BATTERY_LEVEL = "cradleBatteryLevel";

    /**
     * Keyed by upper-cased address; each update replaces the previous entry and nothing here
     * removes one.
     */
    private static final Map<String, BatteryLevel> sCacheBatteryLevel = new HashMap<>();

    /**
     * @return cache data of battery level for request sender
     */
    public static BatteryLevel getBatteryLevel(String address)
    {
        long millisNow = System.currentTimeMillis();

        BatteryLevel result = null;
        // Upper-casing makes "aa:bb" and "AA:BB" share one entry; a null address throws here,
        // outside any catch.
        if ((result = sCacheBatteryLevel.get(address.toUpperCase())) != null)
        {
            // An entry received at t=0 expires after 300000 ms, so a call at t=300001 treats it as
            // missing, though it stays in the map.
            if (result.millisReceived + VALIDITY_TERM < millisNow)
            {
                result = null;
            }
        }

        // With no usable entry, a request is sent if none was ever recorded or the last one is
        // over 3000 ms old; e.g. last request at t=10000 and a call at t=12000 sends nothing and
        // still returns null.
        if (result == null)
        {
            Long lastRequest = sLastRequestMillis.get(address.toUpperCase());
            if (lastRequest == null)
            {
                requestBatteryLevel(address);
            }
            else if ((lastRequest + MIN_REQUEST_PERIOD) < millisNow)
            {
                requestBatteryLevel(address);
            }
        }

        Log.d(TAG, "getBatteryLevel(" + BluetoothUtil.privateAddress(address) + ") : result=" + result);
        return result;
    }

    /**
     * Immutable snapshot of one reply; any level may be null when the reply did not supply it.
     */
    public static class BatteryLevel
    {
        public final String type;
        public final Integer total;
        public final Integer left;
        public final Integer right;
        public final Integer cradle;

        /**
         * Stamped at construction, so validity is counted from when the reply was parsed, not when
         * it was requested.
         */
        protected final long millisReceived;

        public BatteryLevel(String type, Integer total, Integer left, Integer right, Integer cradle)
        {
            this.type = type;
            this.total = total;
            this.left = left;
            this.right = right;
            this.cradle = cradle;
            this.millisReceived = System.currentTimeMillis();
        }

        @Override
        public String toString()
        {
            return "[" + millisReceived + "] " + type + " : totalBatteryLevel=" + total + ", leftBatteryLevel=" + left + ", rightBatteryLevel=" + right + ", cradleBatteryLevel=" + cradle;
        }

        /**
         * Total wins when present; e.g. total 60 gives "60%", total null with left 80 and right 75
         * gives "L 80% R 75%", and all null gives an empty string. Cradle is never shown.
         */
        public String toBudsString()
        {
            Locale locale = Util.getLocale();
            String s = "";
            if (total != null)
            {
                s += String.format(locale, "%d%%", total);
            }
            else
            {
                if (left != null)
                {
                    s += String.format(locale, "L %d%%", left);
                }
                if (right != null)
                {
                    // The separating space is added only when the left level was already written.
                    if (s.length() > 0)
                    {
                        s += " ";
                    }

                    s += String.format(locale, "R %d%%", right);
                }
            }

            return s;
        }
    }

    /**
     * Recorded only after sendBroadcast returns, so a failed attempt (such as an empty package
     * name) leaves no timestamp and the next getBatteryLevel call retries at once.
     */
    private static final Map<String, Long> sLastRequestMillis = new HashMap<>();

    private static final long MIN_REQUEST_PERIOD = 3000;   // ms
    private static final long VALIDITY_TERM = 300000;  // ms

    private static void requestBatteryLevel(String address)
    {
        try
        {
            Log.d(TAG, "requestBatteryLevel(" + BluetoothUtil.privateAddress(address) + ")");
            // Any failure in this lookup, or an empty package name, skips the broadcast and is
            // only logged by the catch below.
            String packageName = Application.getUhmDatabase().getDevice(address).packageName;
            if (TextUtils.isEmpty(packageName))
            {
                throw new Exception("packageName == null");
            }

            Intent intent = new Intent(ACTION_PLUGIN_REQUEST);
            // Limits delivery to the device's plugin package; the caller's own package name is
            // passed so the plugin can address its reply.
            intent.setPackage(packageName);
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            intent.putExtra(EXTRA_REQUEST_ACTION, ACTION_BATTERY_LEVEL);
            intent.putExtra(EXTRA_REQUEST_PACKAGE_NAME, Application.getContext().getPackageName());
            Application.getContext().sendBroadcast(intent);

            sLastRequestMillis.put(address.toUpperCase(), System.currentTimeMillis());
        }
        catch (Throwable e)
        {
            Log.e(TAG, "requestBatteryLevel(" + BluetoothUtil.privateAddress(address) + ") : Exception : " + e);
        }
    }

    public static void updateBatteryLevel(String address, String type, String data)
    {
        try
        {
            Log.d(TAG, "updateBatteryLevel(" + BluetoothUtil.privateAddress(address) + ") : type=" + type + ", data=" + data);

            Integer total = null;
            Integer left = null;
            Integer right = null;
            Integer cradle = null;

            // String.valueOf turns a null type into "null", so the switch does not throw and the
            // default branch is taken.
            switch (String.valueOf(type))
            {
                case TYPE_EARBUD:
                {
                    // Earbud data must be a JSON object; each attribute is read on its own, so a
                    // missing one leaves just that level null.
                    JSONObject json = new JSONObject(data);
                    total = jsonUtilGetInteger(json, ATTR_TOTAL_BATTERY_LEVEL);
                    left = jsonUtilGetInteger(json, ATTR_LEFT_BATTERY_LEVEL);
                    right = jsonUtilGetInteger(json, ATTR_RIGHT_BATTERY_LEVEL);
                    cradle = jsonUtilGetInteger(json, ATTR_CRADLE_BATTERY_LEVEL);
                    break;
                }
                case TYPE_WATCH:
                case TYPE_BAND:
                default:
                {
                    // Other types send a plain integer, e.g. "85" gives total 85; anything
                    // unparsable throws, and the catch leaves the cache unchanged and sends no
                    // update.
                    total = Integer.valueOf(data);
                    break;
                }
            }

            BatteryLevel batteryLevel = new BatteryLevel(type, total, left, right, cradle);
            // Replacing the entry also restarts its five-minute validity.
            sCacheBatteryLevel.put(address.toUpperCase(), batteryLevel);

            Intent intent = new Intent(ACTION_PLUGIN_BATTERY_LEVEL_UPDATED);
            intent.putExtra(EXTRA_DEVICE_ADDRESS, address);
            // The intent carries only the address, so receivers must call getBatteryLevel to read
            // the new values.
            Util.sendPermissionBroadcast(Application.getContext(), intent);
        }
        catch (Throwable e)
        {
            Log.e(TAG, "updateBatteryLevel(" + BluetoothUtil.privateAddress(address) + ") : Exception : " + e);
        }
    }

    /**
     * Returns null instead of throwing when the key is missing or its value cannot be read as an
     * int, which keeps one bad attribute from discarding the whole reply.
     */
    private static Integer jsonUtilGetInteger(JSONObject json, String key)
    {
        Integer result = null;

        try
        {
            result = json.getInt(key);
        }
        catch (JSONException e)
        {
            // missing or non-integer value stays null
        }

        return result;
    }
}
