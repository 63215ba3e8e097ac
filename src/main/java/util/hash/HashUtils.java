/*
 * Folds a long to an int, adds the seed, then multiplies; int overflow wraps silently.
 */
package util.hash;

public final class HashUtils {
    public static int combineHash(long value, int seed, int multiplier) {
        int hash = Long.hashCode(value);

        return ((hash + seed) * multiplier);
    }
}
