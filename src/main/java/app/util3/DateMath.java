/*
 * Shifts the part of base read by Packed.part by amount, then repacks the result with unit.
 */
package app.util3;

import app.units.Packed;
import app.units.Packing;

public final class DateMath {

    public static long shiftMillis(long base, int amount, int unit) {
        return Packing.pack(unit, Packed.part(base) + amount);
    }
}
