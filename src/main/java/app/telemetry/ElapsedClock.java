/*
 * Returns milliseconds since boot, counting deep sleep, via a static call.
 */
package app.telemetry;

import android.os.SystemClock;

public final class ElapsedClock {

    public static long getElapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
