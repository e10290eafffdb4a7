package io.codef.cfcertmanager;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  // This is deprecated
  @Deprecated
  public static final String APPLICATION_ID = "io.codef.cfcertmanager";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "real";
  public static final int VERSION_CODE = 6;
  public static final String VERSION_NAME = "1.0.6";
  public static final boolean STANDARD_ALONE = false;
  public static final String LIBRARY_PACKAGE_NAME = "io.codef.cfcertmanager";
}
