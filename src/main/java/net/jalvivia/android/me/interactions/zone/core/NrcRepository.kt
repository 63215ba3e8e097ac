package net.jalvivia.android.me.interactions.zone.core

interface NrcRepository {
    /**
     * Null when neither a boost nor incognito is running, or when it could not be found out.
     */
    fun fetchNrcType(): NrcType?
}
