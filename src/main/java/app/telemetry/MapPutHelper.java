/*
 * Puts four boxed int values into the map, pairing k1 with count, k2 with v1, k3 with count2 and
 * k4 with v2, and replaces any existing values for those keys.
 */
package app.telemetry;

import java.util.HashMap;

public final class MapPutHelper {
    public static void putPairs(int count, HashMap map, String k1, int v1, String k2, int count2, String k3, int v2, String k4) {
        map.put(k1, count);
        map.put(k2, v1);
        map.put(k3, count2);
        map.put(k4, v2);
    }
}
