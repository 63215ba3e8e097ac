/*
 * Keeps the live and paused flags and the observer list in memory. notifyObservers runs the
 * callbacks only while live is true, and the paused flag has no effect on notification.
 */
package live.store

class LiveStoreImpl : LiveStore {
    private var live = false
    private var paused = false
    /**
     * Each add or remove assigns a new list, so a forEach that is already running keeps iterating
     * over the old snapshot.
     */
    private var observers: List<() -> Unit> = emptyList()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    override fun setLive(isLive: Boolean) {
        live = isLive
    }

    override fun setPaused(isPaused: Boolean) {
        paused = isPaused
    }

    override val isLive: Boolean
        get() = live

    override val isPaused: Boolean
        get() = paused

    override fun notifyObservers() {
        if (live) {
            observers.forEach { it() }
        }
    }
}
