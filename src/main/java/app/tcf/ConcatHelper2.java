package app.tcf;

/**
 * Joins the given parts into one string.
 */
public final class ConcatHelper2 {
    private ConcatHelper2() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
