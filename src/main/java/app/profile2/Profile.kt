/*
 * A profile's gender flag, nickname, ordered step names and current position in them.
 */
package app.profile2

data class Profile(val isMan: Boolean, val nickname: String, val steps: List<String>, val currentStepIndex: Int = 0)
