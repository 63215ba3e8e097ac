/*
 * Computes (c - a*b) * scale; a=2, b=3, c=10, scale=0.5 gives 2.
 */
package androidx.compose.ui.graphics;

public final class c1_2 {

    public static float a(final float a, final float b, final float c, final float scale) {
        return (c - (a * b)) * scale;
    }

}
