/*
 * Computes, once at construction, the screen centre and four corner origins where a layout of the
 * given size sits inset by the margins. cornerFor then snaps a point to the stored corner of
 * whichever screen quadrant it falls in.
 */
package live.room.minified

import android.graphics.Point
import android.util.Size

class MinifiedLayoutPositions(
    screenSize: Size,
    layoutSize: Size,
    marginX: Int,
    marginY: Int,
) {

    val centerPoint: Point
    private val topLeft: Point
    private val topRight: Point
    private val bottomLeft: Point
    private val bottomRight: Point

    init {
        centerPoint = Point(screenSize.width / 2, screenSize.height / 2)
        topLeft = Point(marginX, marginY)
        // The layout width is subtracted so its right edge lands marginX from the screen edge,
        // e.g. 1080 - 300 - 16 = 764.
        topRight = Point(screenSize.width - layoutSize.width - marginX, marginY)
        bottomLeft = Point(marginX, screenSize.height - layoutSize.height - marginY)
        bottomRight = Point(
            screenSize.width - layoutSize.width - marginX,
            screenSize.height - layoutSize.height - marginY,
        )
    }

    fun getTopRight() = Point(topRight.x, topRight.y)

    /**
     * Points exactly on a centre line count as right or bottom, because those comparisons use >=.
     */
    fun cornerFor(x: Int, y: Int): Point {
        return if (x < centerPoint.x && y < centerPoint.y) {
            topLeft
        } else if (x < centerPoint.x && y >= centerPoint.y) {
            bottomLeft
        } else if (x >= centerPoint.x && y < centerPoint.y) {
            topRight
        } else {
            bottomRight
        }
    }
}
