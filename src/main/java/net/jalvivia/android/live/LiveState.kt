package net.jalvivia.android.live

/**
 * What the live entry shows: live content available, nothing, or a failed check.
 */
sealed class LiveState {
    object Live : LiveState()
    object None : LiveState()
    object Error : LiveState()
}
