package com.samsung.accessory.fotaprovider;

/**
 * When the earbuds' software may be updated without asking. The value is what the fota provider
 * stores; a higher value allows more networks.
 */
public enum AutoUpdateState {
    NEVER(0),
    WIFI_ONLY(1),
    WIFI_AND_MOBILE(2);

    private final int value;

    AutoUpdateState(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
