/*
 * Declares the invitation calls of the API client as an interface whose methods each return a
 * Response2 and may throw XlException. The InvitationsQuery companion keeps paths and parameter
 * names as constants and builds two include strings once in its init block, where FULL_QUERY
 * requests more fields than SHORT_QUERY.
 */
package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.invitations.JsonInvitationsResponse
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import api.response.Response2

interface InvitationsService {

	@Throws(XlException::class)
	fun getInvitations2(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun getSuperMessagesPreview(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun getDrariRex(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun getAllInvitations2(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun getInvitationsFeed(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun getInvitationsPage(): Response2<JsonInvitationsResponse>

	@Throws(XlException::class)
	fun declineInvitation(id: String, declineInvitationRequest: DeclineInvitationRequest): Response2<Void>

	/**
	 * The url defaults to null, so callers may omit it.
	 */
	@Throws(XlException::class)
	fun getInvitationsSent(url: String? = null): Response2<Threads>

	/**
	 * Unlike getInvitationsSent, the url has no default here and may not be null.
	 */
	@Throws(XlException::class)
	fun getThreadInvitations(url: String): Response2<JsonInvitationsResponse>

	companion object InvitationsQuery {
		const val INVITATIONS_PATH = "/inbox/threads/invitations"
		const val SENT_INVITATIONS_PATH = "/inbox/threads/invitations/sent"
		const val SUPER_MESSAGE_INVITATIONS_PATH = "/inbox/threads/super_message_invitations"
		const val ALL_INVITATIONS_PATH = "/inbox/threads/all_invitations"
		// Holds one %s slot, so a value must be formatted into it before the path is used.
		const val DECLINE_PATH = "/inbox/threads/%s/decline"
		const val OFFSET = "offset"
		const val LIMIT = "limit"
		const val INCLUDE = "include"

		val FULL_QUERY: String

		val SHORT_QUERY: String


		init {
			// Picture.mediumXnFormats and smallXnFormats are used as strings directly, while the
			// two blurred entries give their format property; joinToString puts a comma between
			// the four, all inside one pictures(...) group.
			FULL_QUERY = "profile(city),pictures(" +
					listOf(Picture.mediumXnFormats,
							Picture.smallXnFormats,
							Picture.squareFpMediumBlurred.format,
							Picture.squareFpSmallBlurred.format).joinToString(",") +
					"),online,announce,right(premium,anonymous),mutual_match,badge,verified_profile"

			SHORT_QUERY = "profile(city),pictures(" +
					Picture.smallXnFormats +
					"),online,announce,right(premium,anonymous)"
		}
	}
}
