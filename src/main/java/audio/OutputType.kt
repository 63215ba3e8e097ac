/*
 * Lists the audio output routes. AudioState starts on SPEAKER_PHONE.
 */
package audio

enum class OutputType {
    SPEAKER_PHONE, HANDSET, HEAD_PHONES, BLUETOOTH;
}
