package app.tracker;

public final class BuildConfig {
  public static final boolean DEBUG_ENABLED = false;
  public static final String FLAVOR = "external";
  public static final String TRACKER_PACKAGE = "net.jalvivia.android.tracker";
  public static final String BUILD_TYPE = "release";

}
