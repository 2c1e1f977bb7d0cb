package com.samsung.accessory.hearablemgr.core.service;

/**
 * The service's software update settings: whether updates may run in the background (the feature
 * is there and the terms are agreed), as the earbuds' extended status last set it.
 */
public class FotaSettings {
    public boolean backgroundFotaEnabled;
}
