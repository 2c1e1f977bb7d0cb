package com.samsung.accessory.hearablemgr.core.selfdiagnostics.enums;

/**
 * The self diagnostics spec the earbuds follow. From the second MR on, a touch made for a
 * diagnostics test carries a flag of its own.
 */
public enum SelfDiagnosticsReleaseVersion {
    SECOND_MR
}
