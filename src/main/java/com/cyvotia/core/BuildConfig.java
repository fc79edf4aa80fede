package com.cyvotia.core;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "no_init";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.cyvotia.core";
  public static final String LIBRARY_PACKAGE_NAME = "com.cyvotia.core";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String COPILOT_SDK_VERSION = "4.4.0";
}
