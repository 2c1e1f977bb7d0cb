package com.samsung.accessory.hearablemgr.core.service;

/**
 * The gyro calibration of the spatial sensor implementation; null where spatial sensing is
 * unavailable.
 */
interface IGyroCalibrator {
}
