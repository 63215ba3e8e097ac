package app.telemetry;

public final class MeasureUnits {

    /**
     * Only 1 and 2 are accepted: 1 gives "wpm", 2 gives "wpl".
     */
    public static String unitName(int unit) {
        if (unit == 1) {
            return "wpm";
        }
        if (unit != 2) {
            // Any other value is rejected with a NullPointerException.
            throw null;
        }
        return "wpl";
    }

}
