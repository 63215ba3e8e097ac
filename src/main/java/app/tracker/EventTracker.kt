/*
 * Analytics contract implemented by AppTrackerImpl. Nullable event arguments let implementations
 * substitute a placeholder, and label defaults to null.
 */
package app.tracker

interface EventTracker {
    fun clear()
    fun trackVirtualPageview(virtualPageName: String)
    fun reportEvent(category: String?, action: String?, label: String? = null)
    fun reportEventWithValue(category: String?, action: String?, label: String? = null, value: Long?)
    fun setUserProperties(map: Map<String, String>)
    fun openScreen(name: String?)
    fun setCustomDimension(name: String, value: String)
}
