/*
 * Builds a one-element list by passing a single-item array to ListUtils2.asUnmodifiableList.
 */
package app.telemetry;

import java.util.List;

public final class ListUtils {

  public static <T> List<T> singletonList(T element) {
    return ListUtils2.asUnmodifiableList(new Object[] { element });
  }
}
