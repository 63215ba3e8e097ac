package live.audio.analytics

/**
 * Callback interface for audio room popin events.
 */
interface CylaRaPopinListener {
    /**
     * Called when the popin goes away.
     */
    fun onDismiss()
}
