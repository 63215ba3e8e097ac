package net.jalvivia.android.me.interactions.zone.core

interface InteractionRightsRepository {
    /**
     * Null when the rights could not be fetched.
     */
    fun fetchRights(): InteractionRights?
}
