/*
 * Declares the inbox thread calls, each returning Response2<Threads> or throwing XlException, with
 * the ThreadsQuery companion holding two paths and two include strings built once in init.
 */
package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.inbox.Threads
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import api.response.Response2

interface ThreadsService {

	@Throws(XlException::class)
	fun getThreads(withMutualsAbilities: Boolean, nextUrl: String? = null): Response2<Threads>

	@Throws(XlException::class)
	fun getMutuals2(nextUrl: String? = null): Response2<Threads>

	companion object ThreadsQuery {
		const val TRUSTZONE_PATH = "/inbox/threads/trustzone"
		const val INCLUDE = "include"
		const val MUTUAL_PATH = "/inbox/threads/mutual"

		val PROFILE_PICTURES_QUERY: String

		val MUTUAL_QUERY: String

		init {
			// PROFILE_PICTURES_QUERY adds the full picture format; MUTUAL_QUERY leaves it out but
			// adds profile city and extra fields ending in blacklist.
			PROFILE_PICTURES_QUERY = "profile,pictures(" +
					listOf(Picture.smallXnFormats, Picture.squareFpSmallBlurred.format, Picture.full.format).joinToString(separator = ",") +
					")"

			MUTUAL_QUERY = "profile(city),pictures(" +
					listOf(Picture.smallXnFormats, Picture.squareFpSmallBlurred.format).joinToString(separator = ",") +
					"),online,announce,right(premium,anonymous),mutual_match,blacklist"
		}
	}
}
