/*
 * Marks audio tracks as media tracks, adding no members of its own.
 */
package rtc

interface AudioTrack2 : MediaTrack
