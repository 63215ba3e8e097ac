/*
 * Two ways to describe a subtitle using string resource ids.
 */
package ui.title

sealed class SubtitleSpec {
    data class Valentines(val topText: Int, val bottomText: Int): SubtitleSpec()
    data class V1(val maleSubtitle: Int, val femaleSubtitle: Int): SubtitleSpec()
}
