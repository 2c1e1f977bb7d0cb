package com.samsung.accessory.fotaprovider.controller;

/**
 * Why a request from the fota provider to the earbuds failed.
 */
public enum RequestError {
    ERROR_FILE_TRANSFER,
    ERROR_SYSSCOPE_SCANNING,
    ERROR_CONSUMER_MODIFIED,
    ERROR_BLOCKED_BY_POLICY
}
