package com.samsung.accessory.fotaprovider.controller;

/**
 * Why a request from the fota provider to the earbuds failed.
 */
public enum RequestError {
    ERROR_FILE_TRANSFER,
    ERROR_CONSUMER_MODIFIED
}
