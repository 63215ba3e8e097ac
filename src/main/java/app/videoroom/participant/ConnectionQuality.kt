/*
 * Three connection quality levels, declared from GOOD through POOR to BAD, so their ordinals run 0
 * to 2 in that order.
 */
package app.videoroom.participant

enum class ConnectionQuality {
    GOOD,
    POOR,
    BAD;
}
