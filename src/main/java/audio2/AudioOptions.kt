/*
 * Holds whether audio is enabled; constructing it with no arguments leaves audio on.
 */
package audio2

data class AudioOptions(val isAudioOn: Boolean = true)
