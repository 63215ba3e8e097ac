/*
 * Names six audio device kinds the engine can refer to, including NONE.
 */
package io.hce.rtcengine.device

enum class AudioDevice {
  SPEAKER_PHONE,
  WIRED_HEADSET,
  EARPIECE,
  BLUETOOTH,
  BUILTIN,
  NONE
}
