package app.telemetry;

/**
 * Вспомогательные функции со стандартными функциями JDK.
 */
public final class SystemUtils {

  /**
   * Identity hash that ignores any overridden hashCode.
   */
  public static int identityHash(Object obj) {
    return System.identityHashCode(obj);
  }

  public static long currentTimeMillis() {
    return System.currentTimeMillis();
  }
}
