package app.ids;

/**
 * Holds a resource ID that is set at class initialization instead of being written as a literal.
 */
public final class ResourceIds {

    public static final class Ids {
        // Assigned in a static block, so it is not a compile-time constant.
        public static final int value1;

        static {
            value1 = 2131430524;
        }
    }
}
