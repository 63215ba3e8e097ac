package net.jalvivia.android.bottomnavigationview.core

/**
 * Tells whether the live area tab shows its badge; implementations may block on network calls.
 */
interface LiveBadgeRepository {
    fun hasLiveBadge(): Boolean
}
