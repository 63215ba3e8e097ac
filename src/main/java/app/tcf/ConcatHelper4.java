package app.tcf;

/**
 * Joins the given parts into one string.
 */
public final class ConcatHelper4 {
    private ConcatHelper4() {
    }

    public static String concat(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }
}
