package app.telemetry;

public final class IntComparator {
    // compares in descending order
    public static int compare(int lhs, int rhs) {
        return Integer.compare(rhs, lhs);
    }
}
