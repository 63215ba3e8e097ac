/*
 * Calls moveTo, then horizontalLineTo with lx, then verticalLineTo with ly on the given
 * PathBuilder, without closing it.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathMoveArc {
    public static void apply(PathBuilder pathBuilder, float mx, float my, float lx, float ly) {
        pathBuilder.moveTo(mx, my);
        pathBuilder.horizontalLineTo(lx);
        pathBuilder.verticalLineTo(ly);
    }
}
