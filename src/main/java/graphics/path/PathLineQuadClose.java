/*
 * Calls lineTo, then reflectiveQuadTo, then close on a caller-supplied PathBuilder, in that order.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathLineQuadClose {
    public static void apply(PathBuilder pathBuilder, float lx, float ly, float q2x, float q1y) {
        pathBuilder.lineTo(lx, ly);
        pathBuilder.reflectiveQuadTo(q2x, q1y);
        pathBuilder.close();
    }
}
