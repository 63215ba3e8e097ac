package app.util2;

/**
 * Fallback values; DEFAULT_DATE is 1 rather than 0, unlike the other two.
 */
public class Defaults {

    /**
     * Constant {@code DEFAULT_INT = 0}.
     */
    public static final int DEFAULT_INT = 0;

    /**
     * Constant {@code DEFAULT_LONG = 0L}.
     */
    public static final long DEFAULT_LONG = 0L;

    /**
     * Constant {@code DEFAULT_DATE = 1}.
     */
    public static final int DEFAULT_DATE = 1;
}
