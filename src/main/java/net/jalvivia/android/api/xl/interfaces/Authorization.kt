/*
 * Source of access tokens: callers pick forced refresh and stale acceptance, and must handle
 * NoTokenAvailable when none can be returned.
 */
package net.jalvivia.android.api.xl.interfaces

import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens

interface Authorization {

	@Throws(NoTokenAvailable::class)
	fun fetchAccessTokens(forceRefresh: Boolean, allowStale: Boolean): JsonAccessTokens

	class NoTokenAvailable(
			message: String?,
			cause: Throwable?
	) : Exception(message, cause)
}
