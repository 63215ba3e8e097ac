package live.lobby

/**
 * Adapter for Analytics Tracker
 */
interface AnalyticsTracker {

	/**
	 * Joins the live room with the given id.
	 */
	fun joinLiveRoom(roomId: String)

}
