/*
 * Reports through Compose state whether EmojiCompat has loaded. Once EmojiCompat is configured, at
 * construction or at a later read, it caches either a fixed true state or a mutable false state
 * that a registered init callback sets to true. Until then, reads return the disabled state
 * without caching it, so a later read can still pick up the configuration.
 */
package app.text4

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.emoji2.text.EmojiCompat

class EmojiAvailability : AvailabilitySource {

    private var pending: State<Boolean>? = when {
        EmojiCompat.isConfigured() -> loadAvailability()
        else -> null
    }

    override val availability: State<Boolean>
        get() = pending ?: when {
            EmojiCompat.isConfigured() -> loadAvailability().also { pending = it }
            else -> DisabledAvailability.disabled
        }

    private fun loadAvailability(): State<Boolean> {
        val emojiCompat = EmojiCompat.get()
        return when (emojiCompat.loadState) {
            EmojiCompat.LOAD_STATE_SUCCEEDED -> ResolvedBoolean(true)
            else -> mutableStateOf(false)
                .also { emojiCompat.registerInitCallback(EmojiLoadCallback(it, this)) }
        }
    }

    // Updates the observable state and the cached result once EmojiCompat finishes loading.
    private class EmojiLoadCallback(
        private val state: MutableState<Boolean>,
        private val owner: EmojiAvailability,
    ) : EmojiCompat.InitCallback() {

        /**
         * The mutable state already handed out stays false; only later reads see the disabled
         * state.
         */
        override fun onFailed(throwable: Throwable?) {
            owner.pending = DisabledAvailability.disabled
        }

        override fun onInitialized() {
            state.value = true
            // Replaces the cache so later reads get a fixed state instead of the mutable one.
            owner.pending = ResolvedBoolean(true)
        }
    }
}
