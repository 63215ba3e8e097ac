/*
 * Bundles a page result: optional interactions list, optional error cause, payment-required flag.
 */
package member.list.page

import net.jalvivia.android.api.xl.models.apixl.interactions.Interactions

data class PageMemberServiceResult(
    val interactionsPage: List<Interactions>?,
    val cause: Throwable?,
    val paymentRequired: Boolean
)
