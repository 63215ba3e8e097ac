/*
 * Offered frame rates, each constant carrying its frames-per-second number.
 */
package io.hce.rtcengine

enum class FPS(val fps: Int) {
    FPS15(15),
    FPS30(30)
}
