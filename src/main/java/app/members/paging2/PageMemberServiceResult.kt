/*
 * Holds one query outcome: members loaded so far or a failure cause, plus payment, next-page and
 * total values, all defaulting to empty.
 */
package app.members.paging2

import net.jalvivia.android.api.xl.models.apixl.members.Member

data class PageMemberServiceResult(
        val members: List<Member>? = null,
        val cause: Throwable? = null,
        val isPaymentRequired: Boolean = false,
        val hasNext: Boolean = false,
        val total: Int? = null
)
