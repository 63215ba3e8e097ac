package app.galvorio.store

/**
 * Remembers when the invitations promo was last shown, as epoch milliseconds; null when never.
 */
interface GalvoRioDateKeeper {
    fun getLastShown(): Long?

    fun setLastShown(timestamp: Long)
}
