package app.animation2

import androidx.compose.animation.tooling.ComposeAnimation
import androidx.compose.animation.tooling.ComposeAnimationType

class UnsupportedComposeAnimation private constructor(private val name: String?) : ComposeAnimation {

    companion object {
        /**
         * Create this [UnsupportedComposeAnimation] only if [ComposeAnimationType.UNSUPPORTED]
         * exists in this version of Compose.
         */
        fun create(name: String?): UnsupportedComposeAnimation? {
            // Returns null when the running Compose has no UNSUPPORTED constant, so callers must
            // skip the animation rather than build one whose type lookup would fail.
            return if (hasUnsupportedType) UnsupportedComposeAnimation(name) else null
        }

        /**
         * Check if the [ComposeAnimationType.UNSUPPORTED] enum exists in this version of Compose.
         */
        var hasUnsupportedType: Boolean =
            ComposeAnimationType.values().find { it.name == "UNSUPPORTED" } != null
    }

    /**
     * Placeholder object; nothing here is animated, and with an empty state set there is nothing
     * to seek between.
     */
    override val animationObject: Any = 0

    override val type = ComposeAnimationType.UNSUPPORTED

    override val states: Set<Int> = emptySet()

    override val label: String?
        get() = name
}
