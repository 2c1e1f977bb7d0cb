package com.samsung.accessory.hearablemgr.core.selfdiagnostics.datamodel;

import com.google.gson.Gson;

/**
 * One request of the diagnostics client, sent as JSON: the item to test and its parameters, e.g.
 * {"requestItem":"TEST_ITEM_SPEAKER","requestData":{"params":[1]}}.
 */
public class ClientRequestFormat {
    public static final String TEST_ITEM_SPEAKER = "TEST_ITEM_SPEAKER";
    public static final String TEST_TOUCH = "TEST_TOUCH";
    public static final String TEST_MIC = "TEST_MIC";
    public static final String TEST_BATTERY = "TEST_BATTERY";
    public static final String TEST_CABLE_CHARGING = "TEST_CABLE_CHARGING";
    public static final String TEST_WIRELESS_CHARGING = "TEST_WIRELESS_CHARGING";
    public static final String DEVICE_INFO = "DEVICE_INFO";

    private String requestItem;
    private RequestData requestData;

    public static ClientRequestFormat fromJson(String json) {
        return new Gson().fromJson(json, ClientRequestFormat.class);
    }

    public String getRequestItem() {
        return requestItem;
    }

    public RequestData getRequestData() {
        return requestData != null ? requestData : new RequestData();
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    public static class RequestData {
        // The payload bytes of the test message to the earbuds.
        private int[] params;

        public int[] getParams() {
            return params != null ? params : new int[0];
        }
    }
}
