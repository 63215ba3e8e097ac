/*
 * Holds one state of a paged member list: the loaded members or a failure cause, the payment and
 * paging flags, and metadata copied from the response. The all-default instance means nothing is
 * loaded, and toString prints every field under the label PageMemberServiceResult.
 */
package members.paging

import net.jalvivia.android.api.xl.models.apixl.members.Member

data class PageMemberResult(
        val members: List<Member>? = null,
        val cause: Throwable? = null,
        val isPaymentRequired: Boolean = false,
        val hasNext: Boolean = false,
        val total: Int? = null,
        val extendedModeStartIndex: Int? = null,
        val uuid: String? = null,
        val maxFreeVisibleMembers: Int? = null
) {

    override fun toString(): String {
        return "PageMemberServiceResult(members=$members, cause=$cause, isPaymentRequired=$isPaymentRequired, hasNext=$hasNext, total=$total, extendedModeStartIndex=$extendedModeStartIndex, uuid=$uuid, maxFreeVisibleMembers=$maxFreeVisibleMembers)"
    }

}
