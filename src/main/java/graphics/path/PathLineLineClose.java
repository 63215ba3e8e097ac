/*
 * Calls lineTo twice and then close on a caller-supplied PathBuilder, in that order.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathLineLineClose {
    public static void apply(PathBuilder pathBuilder, float lax, float lay, float lbx, float lby) {
        pathBuilder.lineTo(lax, lay);
        pathBuilder.lineTo(lbx, lby);
        pathBuilder.close();
    }
}
