package com.mivolia.sbg.morningnews;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mivolia.sbg.morningnews.kmtr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "kmtr";
  public static final int VERSION_CODE = 66;
  public static final String VERSION_NAME = "1.2.7";
}
