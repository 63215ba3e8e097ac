/*
 * Models the contact filter screen as one of three states: an editable filter that tracks whether
 * it has changed, a filter that needs a paid product and carries subscribe texts, or no filter at
 * all.
 */
package contact.filter

sealed class ContactFilterState {

    data class ContactFilter(
        val alertTitleString: String,
        val onlyLikeMemberTitleString: String,
        val hasChanged: Boolean = false,
        val onlyLikedMember: Boolean = false,
        val filters: List<ContactFilterItem> = emptyList()
    ) : ContactFilterState()

    data class PaymentRequiredContactFilter(
        val productType: String,
        val onlyLikeMemberTitleString: String,
        val subscribeCtaString: String,
        val subscribeInfoString: String?,
        val onlyLikedMember: Boolean = false,
        val filters: List<ContactFilterItem> = emptyList()
    ) : ContactFilterState()

    object NoContactFilter : ContactFilterState()
}
