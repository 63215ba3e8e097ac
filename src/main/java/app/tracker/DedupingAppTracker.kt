/*
 * Sits in front of an EventTracker and forwards every call, but openScreen reaches the delegate
 * only when the name differs from the last one forwarded. clear forgets that name, so the next
 * open always passes.
 */
package app.tracker

/**
 * Forwards to the delegate tracker, skipping repeated opens of the same screen until cleared.
 */
class DedupingAppTracker(val delegate: EventTracker) : EventTracker {

    private var lastScreen: String? = null

    override fun clear() {
        lastScreen = null
    }

    override fun openScreen(screenName: String?) {
        // A null name is ignored and leaves the remembered screen unchanged.
        if (screenName == null) {
            return
        }
        if (screenName != lastScreen) {
            delegate.openScreen(screenName)
            // Set after forwarding, so opening A, A, B, A sends A, B, A.
            lastScreen = screenName
        }
    }

    override fun trackVirtualPageview(virtualPageName: String) =
        delegate.trackVirtualPageview(virtualPageName)

    override fun reportEvent(category: String?, action: String?, label: String?) =
        delegate.reportEvent(category, action, label)

    override fun reportEventWithValue(category: String?, action: String?, label: String?, value: Long?) =
        delegate.reportEventWithValue(category, action, label, value)

    override fun setUserProperties(properties: Map<String, String>) =
        delegate.setUserProperties(properties)

    override fun setCustomDimension(name: String, value: String) =
        delegate.setCustomDimension(name, value)

}
