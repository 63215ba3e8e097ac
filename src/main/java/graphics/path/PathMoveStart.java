/*
 * Creates a new PathBuilder, positions it with a single moveTo call, and returns it.
 */
package graphics.path;

import text2.PathBuilder;

public final class PathMoveStart {
    public static PathBuilder create(float px, float py) {
        PathBuilder pathBuilder = new PathBuilder();
        pathBuilder.moveTo(px, py);
        return pathBuilder;
    }
}
