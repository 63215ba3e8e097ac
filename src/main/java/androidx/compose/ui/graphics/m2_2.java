/*
 * Adds a seed to the list's hash, then multiplies; seed 1, hash 4, multiplier 31 gives 155.
 */
package androidx.compose.ui.graphics;

import java.util.List;

public final class m2_2 {

    public static int a(final List list, final int seed, final int multiplier) {
        return (seed + list.hashCode()) * multiplier;
    }

}
