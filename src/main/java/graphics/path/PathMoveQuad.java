/*
 * Creates a new PathBuilder, calls moveTo and then reflectiveQuadTo, and returns it for the caller
 * to extend.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathMoveQuad {
    public static PathBuilder create(float ax, float ay, float q2x, float q1y) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(ax, ay);
        pathBuilder.reflectiveQuadTo(q2x, q1y);
        return pathBuilder;
    }
}
