/*
 * Turns a ContactFilterSpec into the ContactFilterState the screen renders, resolving labels
 * through Android string resources. A Multi spec becomes a ContactFilter with gendered alert and
 * liked-member titles. A Product spec becomes a PaymentRequiredContactFilter whose call-to-action
 * text depends on productType. Both paths map each entry through formatFilterItem, which flags
 * items as payment-required only on the product path.
 */
package contact.filter

import android.content.res.Resources
import app.filter.Filter.FilterCriterion
import contact.filter.common.R
import contactfilter.domain.ContactFilterEntry
import contactfilter.domain.ContactFilterSpec
import criteria.presentation.formatHeight
import gender.Gender
import gender.GenderedResources

public class ContactFilterFormatterImpl(
    private val resources: Resources,
    private val genderTextFormatter: GenderedResources
) : ContactFilterFormatter {

    /**
     * The when has no else branch, so it compiles only while it covers every ContactFilterSpec
     * subtype; a new subtype needs its own branch here.
     */
    override fun formatFilters(filters: ContactFilterSpec): ContactFilterState {
        return when(filters) {
            is ContactFilterSpec.Multi -> {
                formatMultiFilters(filters)
            }
            is ContactFilterSpec.Product -> {
                formatProductFilters(filters)
            }
        }
    }

    /**
     * On the free path, items keep the default isPaymentRequired of false, and both gendered
     * titles come from filters.gender.
     */
    private fun formatMultiFilters(filters: ContactFilterSpec.Multi): ContactFilterState.ContactFilter {
        return ContactFilterState.ContactFilter(
            alertTitleString = formatAlertTitle(filters.gender),
            onlyLikeMemberTitleString = formatOnlyLikeMemberTitle(filters.gender),
            onlyLikedMember = filters.onlyLikedMember,
            filters = filters.filters
                .map { filter ->
                    formatFilterItem(filter)
                }
        )
    }

    /**
     * On the paid path, every item is flagged payment-required and no alert title is produced.
     */
    private fun formatProductFilters(filters: ContactFilterSpec.Product): ContactFilterState.PaymentRequiredContactFilter {
        return ContactFilterState.PaymentRequiredContactFilter(
            productType = filters.productType,
            onlyLikeMemberTitleString = formatOnlyLikeMemberTitle(filters.gender),
            subscribeCtaString = if (filters.productType == "PASS") {
                resources.getString(R.string.contact_filter_subscribe_cta_pass)
            } else {
                resources.getString(R.string.contact_filter_subscribe_cta)
            },
            subscribeInfoString = if (filters.productType == "PASS") {
                resources.getString(R.string.contact_filter_subscribe_info_pass)
            } else {
                null
            },
            onlyLikedMember = filters.onlyLikedMember,
            filters = filters.filters
                .map { filter ->
                    formatFilterItem(filter, true)
                }
        )
    }

    /**
     * The title is resolved once before branching, so every item kind receives a non-null String
     * title.
     */
    private fun formatFilterItem(
        filter: ContactFilterEntry,
        isPaymentRequired: Boolean = false,
    ): ContactFilterItem {
        val key = filter.key
        // Fall back to a known title for a few keys when the entry has none
        val title = filter.title ?: run {
            // Any other key without its own title gets an empty string; for example, key "age"
            // with a null title yields "".
            when (key) {
                "country" ->
                    resources.getString(R.string.contact_filter_title_country)
                "relation_type" ->
                    resources.getString(R.string.contact_filter_title_relation_type)
                "profile_picture" ->
                    resources.getString(R.string.contact_filter_title_profile_picture)
                else -> ""
            }
        }
        return when (filter) {
            is ContactFilterEntry.Simple -> {
                ContactFilterItem.Simple(
                    key, title, filter.isActivated, isPaymentRequired
                )
            }
            is ContactFilterEntry.Multi -> {
                // A null selection becomes an empty Ids criterion, so Multi items never carry a
                // null selection.
                ContactFilterItem.Multi(
                    key, title, filter.isActivated, isPaymentRequired,
                    filter.allValues,
                    FilterCriterion.Ids(filter.selectedValues ?: emptyList())
                )
            }
            is ContactFilterEntry.Range -> {
                // Only the "height" range reformats its labels: keys are kept and each value goes
                // through formatHeight, while other ranges pass allValues unchanged.
                val formattedAllValues = if (key == "height") {
                    filter.allValues.mapValues { (_, value) ->
                        value.formatHeight()
                    }
                } else filter.allValues
                // Null bounds stay a null selection; otherwise bounds.min and bounds.max are
                // copied into a FilterCriterion.Range.
                ContactFilterItem.Range(
                    key, title, filter.isActivated, isPaymentRequired,
                    formattedAllValues, filter.bounds?.let { FilterCriterion.Range(it.min, it.max) }
                )
            }
        }
    }

    /**
     * Passes the gender with the male and female alert-title resources to genderTextFormatter and
     * returns its string.
     */
    private fun formatAlertTitle(gender: Gender): String {
        return genderTextFormatter.getString(
            gender,
            R.string.contact_filter_alert_title_male,
            R.string.contact_filter_alert_title_female
        )
    }

    /**
     * This is the same lookup as formatAlertTitle, used by both spec paths for the liked-member
     * toggle label.
     */
    private fun formatOnlyLikeMemberTitle(gender: Gender): String {
        return genderTextFormatter.getString(
            gender,
            R.string.contact_filter_only_liked_member_title_male,
            R.string.contact_filter_only_liked_member_title_female
        )
    }

}
