/*
 * Names each stage of recording, playing back and uploading one audio clip.
 */
package app.audio.record

enum class AudioRecordState {

    NOT_STARTED,
    RECORD_TOO_SHORT,
    RECORD_IN_PROGRESS,
    RECORD_DONE,
    PLAY_IN_PROGRESS,
    PLAY_DONE,
    SENDING,
    SENDING_ERROR,
    SENDING_OK
}
