package com.tallevio.prismandroid;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.normetec.prismandroid.cd05";
  public static final String BUILD_TYPE = "release";
  public static final int COMPILE_SDK_VERSION = 37;
  public static final String FLAVOR = "cd05";
  public static final int VERSION_CODE = 58046;
  public static final String VERSION_NAME = "5.8.046";
}
