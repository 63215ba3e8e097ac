/*
 * Declares the rights lookup for a conversation thread and the strings its results are checked
 * against. THREAD_RIGHTS_PATH has one %s slot, matching the single threadId that getRights takes.
 * The result is a JsonRightsResponse. The companion holds three lower-case status values followed
 * by upper-case reason codes.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

interface ConversationRightsApi {

    companion object ConversationRightsApiConstants {

        /**
         * The single %s slot takes the thread id, so formatting with "abc" gives
         * /inbox/thread/abc/rights.
         */
        internal const val THREAD_RIGHTS_PATH = "/inbox/thread/%s/rights"
        /**
         * This value and the next two are lower-case, unlike the codes that follow, so they are
         * kept apart from them.
         */
        internal const val CONVERSATION_QUOTA = "conversation_quota"
        internal const val AUTHORIZED = "authorized"
        internal const val PAYMENT_REQUIRED = "payment_required"
        /**
         * From here on, each constant's value is the same upper-case text as its name.
         */
        internal const val DECLINED_INVITATION = "DECLINED_INVITATION"
        internal const val BLACKLISTED_BY_ME = "BLACKLISTED_BY_ME"
        internal const val BLACKLISTED_BY_OTHER = "BLACKLISTED_BY_OTHER"
        /**
         * Each CONTACTFILTER_ code names one filter area. Several of them match a key in
         * ProfileFilterKeys: height, has_children, children_wish, smoker and studies.
         */
        internal const val CONTACTFILTER_RELATIONSHIP = "CONTACTFILTER_RELATIONSHIP"
        internal const val CONTACTFILTER_AGE = "CONTACTFILTER_AGE"
        internal const val CONTACTFILTER_PHOTO = "CONTACTFILTER_PHOTO"
        internal const val CONTACTFILTER_COUNTRY = "CONTACTFILTER_COUNTRY"
        internal const val CONTACTFILTER_HEIGHT = "CONTACTFILTER_HEIGHT"
        internal const val CONTACTFILTER_HAS_CHILDREN = "CONTACTFILTER_HAS_CHILDREN"
        internal const val CONTACTFILTER_CHILDREN_WISH = "CONTACTFILTER_CHILDREN_WISH"
        internal const val CONTACTFILTER_SMOKER = "CONTACTFILTER_SMOKER"
        internal const val CONTACTFILTER_STUDIES = "CONTACTFILTER_STUDIES"
        internal const val CONTACTFILTER_ONLY_LIKED_MEMBER = "CONTACTFILTER_ONLY_LIKED_MEMBER"
    }

    @Throws(XlException::class)
    fun getRights(threadId: String): Response2<JsonRightsResponse>

}
