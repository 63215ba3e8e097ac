package priority;

import android.util.SparseArray;

import androidx.annotation.NonNull;

import com.google.android.datatransport.Priority;

import java.util.HashMap;

/**
 * Provides a mapping between {@link Priority} values and their integer representations.
 */
public final class PriorityMapping {
  /**
   * Each integer must be unique, since the reverse table keeps one Priority per value and a
   * repeated value would leave fromValue returning only one of them.
   */
  public static HashMap<Priority, Integer> priorityToValue = new HashMap<>();
  public static SparseArray<Priority> valueToPriority = new SparseArray<>();

  static {
    priorityToValue.put(Priority.DEFAULT, 0);
    priorityToValue.put(Priority.VERY_LOW, 1);
    priorityToValue.put(Priority.HIGHEST, 2);

    // HashMap iteration order is unspecified, so keys may reach append out of order; SparseArray
    // then does a sorted insert, keeping lookups correct.
    for (Priority priority : priorityToValue.keySet()) {
      valueToPriority.append(priorityToValue.get(priority), priority);
    }
  }

  /**
   * Converts the given {@link Priority} to its integer representation.
   *
   * @param priority the priority
   * @return the integer representation
   */
  public static int toValue(@NonNull Priority priority) {
    Integer value = priorityToValue.get(priority);

    if (value == null) {
      // Reached only for a Priority not put in the table above.
      throw new IllegalStateException("PriorityMapping is missing known Priority value " + priority);
    }

    return value;
  }

  /**
   * Converts the given integer value to a {@link Priority}.
   *
   * @param value the integer representation of the {@link Priority}
   * @return the priority mapped to that integer value
   */
  @NonNull
  public static Priority fromValue(int value) {
    Priority priority = valueToPriority.get(value);

    if (priority == null) {
      throw new IllegalArgumentException("Unknown Priority for value " + value);
    }

    return priority;
  }
}
