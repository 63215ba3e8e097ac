package app.text2;

import java.util.List;

/**
 * Simple string concatenation with List representation.
 */
public final class StringConcat {

    /**
     * The list is rendered through its toString, so a null list gives "null" and no items give
     * "[]".
     */
    public static String concat(String prefix, List items, String suffix) {
        return prefix + items + suffix;
    }
}
