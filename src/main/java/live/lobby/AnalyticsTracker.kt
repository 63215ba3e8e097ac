package live.lobby

/**
 * Adapter for Analytics Tracker
 */
interface AnalyticsTracker {

	/**
	 * Tracks the event with the given name.
	 */
	fun track(eventName: String)

}
