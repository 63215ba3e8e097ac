package app.tcf;

/**
 * Starts a StringBuilder with a first part, for messages built with append.
 */
public final class Builders {
    private Builders() {
    }

    public static StringBuilder of(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder create(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builderOf(String first) {
        return new StringBuilder(first);
    }
}
