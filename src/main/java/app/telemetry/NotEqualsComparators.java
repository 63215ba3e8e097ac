/*
 * Exposes one shared instance of a stateless comparator whose compare returns a boxed Boolean,
 * true when the two objects differ.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public final class NotEqualsComparators {
    public static final NotEqualsComparator notEqualsComparator = new NotEqualsComparator();

    public static final class NotEqualsComparator implements ObjectComparator {
        @Override
        @NonNull
        public final Object compare(@NonNull Object obj, @NonNull Object other) {
            boolean notEqual;
            // The result depends on obj's own equals, so swapping the arguments can change it if
            // that equals is asymmetric.
            if (!obj.equals(other)) {
                notEqual = true;
            } else {
                notEqual = false;
            }
            return Boolean.valueOf(notEqual);
        }
    }
}
