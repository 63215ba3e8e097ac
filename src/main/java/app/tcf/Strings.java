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

    public static String format(String format, Object... args) {
        return String.format(format, args);
    }
}
