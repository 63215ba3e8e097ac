/*
 * Compile-time build constants: application id, release build type, debug off, and an SDK-version
 * key.
 */
package app.payment2;

public final class BuildInfo {
  public static final String APPLICATION_ID = "net.example.android.payment.lib";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String SDK_VERSION_KEY = "sdkVersion";
}
