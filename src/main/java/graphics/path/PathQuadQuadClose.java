/*
 * Calls reflectiveQuadTo twice, first with the a point and then with the b point, and then close
 * on the given PathBuilder.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathQuadQuadClose {
    public static void apply(PathBuilder pathBuilder, float q2ax, float q2ay, float q2bx, float q2by) {
        pathBuilder.reflectiveQuadTo(q2ax, q2ay);
        pathBuilder.reflectiveQuadTo(q2bx, q2by);
        pathBuilder.close();
    }
}
