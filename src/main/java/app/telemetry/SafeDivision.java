/*
 * Divides longs and returns 0 instead of throwing when the divisor is zero: 7 and 2 give 3, while
 * 7 and 0 give 0.
 */
package app.telemetry;

public final class SafeDivision
{
    public static long safeDivide(final long dividend, final long divisor) {
        if (divisor != 0L) {
            return dividend / divisor;
        }
        return 0L;
    }
}
