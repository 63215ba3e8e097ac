package support.startup;

/**
 * Holder for resource identifiers required by startup.
 */
public final class StartupResourceIds {
  public static final class StringIds {
      /**
       * Metadata values must equal this string resource for discoverFromMetadata to load their
       * keys.
       */
      public static final int androidX_startup = 2132017466;
  }
}
