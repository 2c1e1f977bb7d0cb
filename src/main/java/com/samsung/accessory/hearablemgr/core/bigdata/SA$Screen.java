package com.samsung.accessory.hearablemgr.core.bigdata;

/** Screen ids of the analytics logs. */
public final class SA$Screen {

    public static final SA$Screen INSTANCE = new SA$Screen();

    public static final String EARBUDS_SETTINGS = "SET001";
    public static final String IN_EAR_DETECTION = "265";
}
