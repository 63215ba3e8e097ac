/*
 * Stores in shared preferences when the opt-in was last shown. It allows showing it again when no
 * date is stored or when 15 whole days have passed.
 */
package app.optin

import android.content.SharedPreferences
import app.preferences.instantPreference
import java.time.Clock
import java.time.Instant
import java.time.temporal.ChronoUnit

internal class OptinLoggerState(preferencesInitializer: () -> SharedPreferences) {

	private val preferences by lazy(preferencesInitializer)
	var dateOfDisplay by preferences.instantPreference(DATE_OF_DISPLAY_KEY)

	fun isRedisplayAllowed(clock: Clock): Boolean {
		val now = Instant.now(clock)
		// Days are truncated, so 14 days and 23 hours counts as 14, and the redisplay is still
		// refused.
		val shownDaysAgo = dateOfDisplay?.until(now, ChronoUnit.DAYS)
		return shownDaysAgo == null || shownDaysAgo >= REDISPLAY_DAYS
	}

	companion object {
		const val OPTIN_LOGGER_STATE_NAME = "optin_logger_state_name"
		private const val DATE_OF_DISPLAY_KEY = "date_of_display"
		private const val REDISPLAY_DAYS = 15
	}
}
