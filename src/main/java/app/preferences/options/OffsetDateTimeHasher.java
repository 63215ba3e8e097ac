/*
 * Returns (offsetDate.hashCode() + seed) * multiplier, which wraps around on int overflow.
 */
package app.preferences.options;

import java.time.OffsetDateTime;

public final class OffsetDateTimeHasher {

    public static int hash(OffsetDateTime offsetDate, int seed, int multiplier) {
        return (offsetDate.hashCode() + seed) * multiplier;
    }
}
