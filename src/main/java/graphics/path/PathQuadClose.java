/*
 * Calls reflectiveQuadTo, then verticalLineTo with the third argument, then close on the given
 * PathBuilder.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathQuadClose {
    public static void apply(PathBuilder pathBuilder, float q2x, float q2y, float q1x) {
        pathBuilder.reflectiveQuadTo(q2x, q2y);
        pathBuilder.verticalLineTo(q1x);
        pathBuilder.close();
    }
}
