/*
 * Computes (value * scale + offset) * factor; for example 2, 3, 1 and 0.5 give (6 + 1) * 0.5 =
 * 3.5.
 */
package app.compose.helpers;

public final class AffineMath {
    public static float affine(float value, float scale, float offset, float factor) {
        return (value * scale + offset) * factor;
    }
}
