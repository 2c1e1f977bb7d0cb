/*
 * Checks a round trip of find-my device info through FmmRequestReceiver. The request helper
 * broadcasts an operation with the connected earbuds' address as uid and optional JSON data. It
 * then polls the app's sent broadcasts until a new ACTION_RESPONSE for that operation appears, and
 * returns the response that the scan stored in the shared answer field, which side parses. The
 * test reads the serial numbers, sets keys, token and IV on both sides, waits until the link holds
 * both configs, and reads them back.
 */
package com.samsung.accessory.hearablemgr.core.fmm.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Bundle;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInEarbudLink;

// One test a class: the app's own Application starts, and it keeps process-wide singletons.
@RunWith(RobolectricTestRunner.class)
public class FmmRequestReceiverDeviceInfoTest {
    /**
     * Last matching response seen by replies; each scan overwrites it, so request and side always
     * read the newest one found.
     */
    private static Intent answer;

    // The find-my app's request, as it sends it; returns the app's answer to it.
    private static Intent request(String operation, String data) {
        // Counting before sending lets the second GET_DEVICE_INFO wait for a fresh response
        // instead of returning at once on the first one, which already matches.
        int before = replies(operation);
        Intent request = new Intent().setClassName(RuntimeEnvironment.getApplication(), FmmRequestReceiver.class.getName())
                .putExtra("operation", operation).putExtra("uid", StandInEarbudLink.setting("standin.address"))
                .putExtra("extra", "extra-1").putExtra("data", data);
        RuntimeEnvironment.getApplication().sendBroadcast(request);
        // The polled condition calls replies, which also refreshes answer, so once the count
        // passes before, answer is the last matching response in the list.
        StandInEarbudLink.await(() -> replies(operation) > before);
        return answer;
    }

    private static int replies(String operation) {
        int count = 0;
        // By index: the earbuds' replies are broadcast from the link's thread while this polls.
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        for (int i = 0; i < sent.size(); i++) {
            Intent each = sent.get(i);
            // Both action and operation must match, so the earlier GET response does not count
            // toward a SET request.
            if ("com.samsung.android.fmm.ACTION_RESPONSE".equals(each.getAction()) && operation.equals(each.getStringExtra("operation"))) {
                answer = each;
                count++;
            }
        }
        return count;
    }

    private static JSONObject side(String name) throws Exception {
        // Response layout read here: data extra, then detail, then the "left" or "right" object,
        // then its fmmConfig.
        return new JSONObject(answer.getStringExtra("data")).getJSONObject("detail").getJSONObject(name).getJSONObject("fmmConfig");
    }

    // The find-my app reads the earbuds' config and serial numbers, sets keys, token and IV on both
    // earbuds (told success), and reads back what it set.
    @Test
    public void deviceInfoIsSetOnTheEarbudsAndReadBack() throws Exception {
        // A package named for the find-my app, with its supportFME metadata flag true, is
        // installed before connecting so it is in place for every request.
        ApplicationInfo findMy = new ApplicationInfo();
        findMy.packageName = "com.samsung.android.fmm";
        findMy.metaData = new Bundle();
        findMy.metaData.putBoolean("com.samsung.android.fmm.supportFME", true);
        PackageInfo findMyPackage = new PackageInfo();
        findMyPackage.packageName = findMy.packageName;
        findMyPackage.applicationInfo = findMy;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(findMyPackage);
        StandInEarbudLink.connect();

        // First read, before anything is set: serials come from the link and secretKey is still an
        // empty string.
        request("GET_DEVICE_INFO", null);
        assertEquals("SNSTANDIN-L", side("left").getString("sn"));
        assertEquals("SNSTANDIN-R", side("right").getString("sn"));
        assertEquals("", side("left").getString("secretKey"));

        // Each pass appends a leading comma and one side's fmmConfig, e.g. "left" gives sn
        // SNSTANDIN-L and fmmToken token-left; substring(1) below drops the first comma.
        String sides = "";
        for (String name : new String[]{"left", "right"}) {
            sides += ",\"" + name + "\":{\"fmmConfig\":{\"sn\":\"SNSTANDIN-" + name.substring(0, 1).toUpperCase()
                    + "\",\"fmmToken\":\"token-" + name + "\",\"findingSupport\":\"Y\",\"e2e\":\"Y\",\"secretKey\":\"00112233445566778899aabbccddeeff\","
                    + "\"iv\":\"0102030405060708090a0b0c0d0e0f10\",\"maxN\":5,\"region\":1}}";
        }
        request("SET_DEVICE_INFO", "{\"detail\":{" + sides.substring(1) + "}}");
        assertEquals("success", answer.getStringExtra("result"));
        // The success answer alone does not show that both earbuds hold the config, so the test
        // waits for fmmLeft and fmmRight before reading back.
        StandInEarbudLink.await(() -> StandInEarbudLink.earbud.fmmLeft != null && StandInEarbudLink.earbud.fmmRight != null);

        request("GET_DEVICE_INFO", null);
        // Values are checked across both sides, so a side that was not written would fail at least
        // one assertion.
        assertEquals("00112233445566778899aabbccddeeff", side("right").getString("secretKey"));
        assertEquals("0102030405060708090a0b0c0d0e0f10", side("left").getString("iv"));
        assertEquals("token-right", side("right").getString("fmmToken"));
        assertEquals(5, side("left").getInt("maxN"));
    }
}
