package app.tcf;

/**
 * String joining and formatting helpers.
 */
public final class Strings {
    private Strings() {
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String withSuffix(String value, String suffix) {
        return value + suffix;
    }

    /**
     * Appends the value to the format, whose own specifiers stay for its user: ("%s / ", "01:30") gives
     * "%s / 01:30", a chronometer format.
     */
    public static String format(String format, Object value) {
        return format + value;
    }
}
