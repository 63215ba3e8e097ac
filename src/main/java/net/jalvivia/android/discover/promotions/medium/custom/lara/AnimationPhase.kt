package net.jalvivia.android.discover.promotions.medium.custom.lara

/** Step of the card's looping animation. */
internal enum class AnimationPhase { start, middle, end }
