package ir.cyverio.kanape;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "ir.cyverio.kanape";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 19040201;

  public static final String VERSION_NAME = "19.04.02-PS";
}
