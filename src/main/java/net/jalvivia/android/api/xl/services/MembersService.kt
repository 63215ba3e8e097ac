/*
 * Declares the member calls of the API client: reading members, lists by category, filters and
 * their status, reporting a member and updating the current member. Every method returns a
 * Response2 and may throw XlException. The MembersQuery companion holds path, parameter and field
 * names as constants, and builds four include strings once in its init block from Picture format
 * values.
 */
package net.jalvivia.android.api.xl.services

import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.JsonFiltersStatus
import net.jalvivia.android.api.xl.models.apixl.members.JsonMemberFilters
import net.jalvivia.android.api.xl.models.apixl.members.JsonMembersBrareVex
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.ReportMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMember
import net.jalvivia.android.api.xl.models.apixl.members.ResultMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMembers
import net.jalvivia.android.api.xl.models.apixl.members.put.PutJsonFilters
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import api.response.Response2

interface MembersService {

	@Throws(XlException::class)
	fun getMembers(): Response2<Members>

	/**
	 * include is passed as a list here, rather than as one prebuilt string like BASIC_QUERY or
	 * DETAILED_QUERY.
	 */
	@Throws(XlException::class)
	fun getMember3(id: String, include: List<String>): Response2<ResultMember>

	@Throws(XlException::class)
	fun getMembersBrareVex2(): Response2<JsonMembersBrareVex>

	/**
	 * Query ressource `members` in category `category` with parameter in `params`
	 */
	@Throws(XlException::class)
	fun getMemberByCategory(category: String, params: Map<String, String>): Response2<ResultMembers>

	@Throws(XlException::class)
	fun getMemberFilters(): Response2<JsonMemberFilters>

	@Throws(XlException::class)
	fun getMemberFiltersStatus(): Response2<JsonFiltersStatus>

	@Throws(XlException::class)
	fun postReportMember(id: String, reportMember: ReportMember): Response2<Void>

	@Throws(XlException::class)
	fun putMemberFilters(putJsonFilters: PutJsonFilters): Response2<JsonMemberFilters>

	/**
	 * Two overloads share this name; Kotlin picks one from the static type of the argument,
	 * JsonMutableMembers or MutableMembers.
	 */
	@Throws(XlException::class)
	fun putMemberMe(members: JsonMutableMembers): Response2<Void>

	@Throws(XlException::class)
	fun putMemberMe(members: MutableMembers): Response2<Void>

	companion object MembersQuery {

		const val COMPATIBILITY = "compatibility"
		const val HAS_EXCHANGED_SUPER_MESSAGE = "has_exchanged_super_message"
		const val INTERACTIONS = "interactions"
		const val INTERESTS = "interests"
		const val IS_POTENTIALLY_MUTUAL = "is_potentially_mutual"
		const val LAST_CONNECTION_DATE = "last_connection_date"
		const val MUTUAL_MATCH = "mutual_match"
		const val ONLINE = "online"
		const val PREMIUM = "premium"
		// PICTURES_FORMAT, PROFILE_FORMAT, RIGHT_FORMAT and ALBUM_PICTURES_FORMAT each hold one %s
		// slot; for example String.format(PROFILE_FORMAT, CITY) gives profile(city), the same text
		// that starts BASIC_QUERY.
		const val PICTURES_FORMAT = "pictures(%s)"
		const val PROFILE = "profile"
		const val PROFILE_FORMAT = "profile(%s)"
		const val REFLIST = "reflist"
		const val RIGHT_FORMAT = "right(%s)"
		const val SIMILARITIES = "similarities"
		const val SONGS = "songs"
		const val THEMATIC_ANNOUNCES = "thematic_announces"
		const val AUDIOS = "audios"
		const val VERIFIED_PROFILE = "verified_profile"
		const val AFFINITIES = "affinities"

		const val ME_PATH = "/members/me"

		const val PAGE = "page"
		const val WITH_ONLY_MAIN_PICTURE = "with_only_main_picture"
		const val WITH_FORMAT_PICTURE = "with_format_picture"
		const val AREA = "area"
		const val CITY = "city"

		const val DISTANCE = "distance"
		const val FROM_AGE = "from_age"
		const val TO_AGE = "to_age"
		const val HAS_PICTURE = "has_picture"
		const val IS_ONLINE = "is_online"
		const val DIRECTION = "direction"
		const val LIST = "list"
		const val LONGITUDE = "longitude"
		const val LATITUDE = "latitude"
		const val SEARCH = "search"
		const val OFFSET = "offset"
		const val LIMIT = "limit"
		const val TOTAL_ONLY = "total_only"
		// params in getMemberByCategory is a Map<String, String>, so a true value has to travel as
		// this text rather than as a Boolean.
		const val TRUE_VALUE = "true"
		const val EXPLORE = "explore"
		const val PAGINATION_UUID = "pagination_uuid"
		const val INCLUDE = "include"
		const val ALBUM_PICTURES_FORMAT = "album_pictures(%s)"
		const val ANNOUNCE = "announce"

		// These four vals have no initializer and are assigned once in the init block below; they
		// differ by Picture format set and by the fields that follow the pictures group.
		val AUDIOS_QUERY: String

		val INTERACTIONS_QUERY: String

		val BASIC_QUERY: String

		val DETAILED_QUERY: String

		init {
			// BASIC_QUERY is the shortest: only the city of the profile and the small pictures.
			BASIC_QUERY = "profile(city),pictures(${Picture.smallXnFormats})"

			DETAILED_QUERY = "profile(city),pictures(${Picture.mediumXnFormats})," +
					"online,announce,is_potentially_mutual,interactions,right(premium),reflist,verified_profile"

			// AUDIOS_QUERY is the only one here built on largeXnFormats.
			AUDIOS_QUERY = "profile(city),pictures(${Picture.largeXnFormats})," +
					"audios"

			INTERACTIONS_QUERY = "profile(city),pictures(${Picture.mediumXnFormats})," +
					"online,interactions,verified_profile"
		}
	}
}
