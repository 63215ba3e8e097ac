package contact.filter

import app.filter.Filter.FilterCriterion
import contact.filter.common.R
import contactfilter.domain.ContactFilterBounds
import contactfilter.domain.ContactFilterEntry
import contactfilter.domain.ContactFilterSpec
import gender.Gender
import gender.ResourcesGenderedResources
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** How the contact filters a member has set are shown on the contact filter screen. */
@RunWith(RobolectricTestRunner::class)
class ContactFilterFormatterTest {

    private val resources = RuntimeEnvironment.getApplication().resources
    private val formatter = ContactFilterFormatterImpl(resources, ResourcesGenderedResources(resources))
    private val filters = listOf(
        ContactFilterEntry.Simple("country", isActivated = true),
        ContactFilterEntry.Multi("smoker", false, "Smoker", mapOf(1 to "No", 2 to "Yes"), selectedValues = null),
        ContactFilterEntry.Range("height", true, "Height", mapOf(160 to "160", 200 to "200"), ContactFilterBounds(165, 190))
    )

    @Test
    fun filtersOfAMemberWhoMayUseThemKeepTheirChoicesAndTitles() {
        val state = formatter.formatFilters(ContactFilterSpec.Multi(Gender.FEMALE, filters, onlyLikedMember = true))
            as ContactFilterState.ContactFilter

        assertEquals(resources.getString(R.string.contact_filter_alert_title_female), state.alertTitleString)
        assertEquals(true, state.onlyLikedMember)
        val (country, smoker, height) = state.filters
        assertEquals(ContactFilterItem.Simple("country", resources.getString(R.string.contact_filter_title_country), true, false), country)
        assertEquals(FilterCriterion.Ids(emptyList()), (smoker as ContactFilterItem.Multi).selectedValues)
        height as ContactFilterItem.Range
        assertEquals(mapOf(160 to "160\u00A0cm", 200 to "200\u00A0cm"), height.allValues)
        assertEquals(FilterCriterion.Range(165, 190), height.selectedValues)
    }

    @Test
    fun aMemberWhoMustPayForThemSeesThePassOfferOnLockedFilters() {
        val pass = formatter.formatFilters(ContactFilterSpec.Product("PASS", Gender.MALE, filters, onlyLikedMember = false))
            as ContactFilterState.PaymentRequiredContactFilter
        assertEquals(resources.getString(R.string.contact_filter_subscribe_cta_pass), pass.subscribeCtaString)
        assertEquals(resources.getString(R.string.contact_filter_subscribe_info_pass), pass.subscribeInfoString)
        assertEquals(listOf(true, true, true), pass.filters.map { it.paymentRequired })

        val premium = formatter.formatFilters(ContactFilterSpec.Product("PREMIUM", Gender.MALE, filters, onlyLikedMember = false))
            as ContactFilterState.PaymentRequiredContactFilter
        assertEquals(resources.getString(R.string.contact_filter_subscribe_cta), premium.subscribeCtaString)
        assertNull(premium.subscribeInfoString)
    }
}
