/*
 * Creates a new PathBuilder, calls moveTo and then lineTo on it, and returns it open for more
 * segments.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathMoveLine {
    public static PathBuilder create(float mx, float my, float lx, float ly) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(mx, my);
        pathBuilder.lineTo(lx, ly);
        return pathBuilder;
    }
}
