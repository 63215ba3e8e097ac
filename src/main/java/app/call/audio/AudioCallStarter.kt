/*
 * Entry point that begins an audio call for the given aboId.
 */
package app.call.audio

interface AudioCallStarter {
    fun start(aboId: String)
}
