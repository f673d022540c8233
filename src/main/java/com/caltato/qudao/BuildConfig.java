package com.caltato.qudao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.caltato.qudao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "a10007";
  public static final int VERSION_CODE = 110;
  public static final String VERSION_NAME = "1.1.0";
  public static final String CHANNEL = "10007";
}
