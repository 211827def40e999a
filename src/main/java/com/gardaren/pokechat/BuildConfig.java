package com.gardaren.pokechat;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.gardaren.pokechat";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 10001;
  public static final String VERSION_NAME = "1.0.0";
  // Useful constants
  public static final long BUILD_TIME = 1469587657089L;
  public static final String VERSION_NAME_FULL = "1.0.0.1";
  public static final String ANALYTICS_KEY = "";
}
