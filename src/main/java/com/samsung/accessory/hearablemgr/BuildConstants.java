/*
 * String constants naming the product flavor models; FLAVOR_MODEL_ZENITH matches the value
 * BuildConfig.FLAVOR_model holds in this build.
 */
package com.samsung.accessory.hearablemgr;

public class BuildConstants {

    public static final String FLAVOR_MODEL_ZENITH = "zenith";
    public static final String FLAVOR_MODEL_BERRY = "berry";
    public static final String FLAVOR_MODEL_NEOBEAN = "neobean";
    public static final String FLAVOR_MODEL_POPCORN = "popcorn";
    public static final String FLAVOR_MODEL_ATTIC = "attic";
}
