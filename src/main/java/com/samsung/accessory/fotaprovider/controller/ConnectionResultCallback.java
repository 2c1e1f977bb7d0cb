package com.samsung.accessory.fotaprovider.controller;

/**
 * Told whether the update agent's connection to the earbuds came up.
 */
public interface ConnectionResultCallback {
    void onConnected();

    void onError();
}
