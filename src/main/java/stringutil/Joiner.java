package stringutil;

/**
 * Concatenates parts into a builder the caller can go on appending to.
 */
public final class Joiner {

    private Joiner() {
    }

    public static StringBuilder join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
