package app.telemetry;

import com.solraren.protobuf.w_2;
import com.solraren.protobuf.x_2;

/** Holds the shared extension schemas; the full one is loaded by reflection and is null when unavailable. */
public final class ExtensionSchemas {

  public static final x_2 EXTENSION_REGISTRY = new x_2();
  /**
   * Null when the class cannot be found or instantiated; callers must handle a missing schema.
   */
  public static final w_2<?> EXTENSION_SCHEMA =
      loadSchema("com.solraren.protobuf.ExtensionSchemaFull");

  private static w_2<?> loadSchema(String schemaClassName) {
    try {
      Class<?> clz = Class.forName(schemaClassName);
      // Needs a public no-argument constructor; any failure falls through to return null.
      return (w_2<?>) clz.getDeclaredConstructor().newInstance();
    } catch (Exception e) {
    }
    return null;
  }
}
