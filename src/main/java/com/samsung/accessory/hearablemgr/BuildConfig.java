package com.samsung.accessory.hearablemgr;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.samsung.accessory.zenithmgr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "zenithSamsung";
  public static final String FLAVOR_model = "zenith";
  public static final String FLAVOR_version = "samsung";
  public static final int VERSION_CODE = 2023080351;
  public static final String VERSION_NAME = "5.0.23080351";

}
