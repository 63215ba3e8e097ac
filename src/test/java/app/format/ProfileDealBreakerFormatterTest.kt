package app.format

import app.format.Option.MultiOption
import app.format.Option.RangeOption
import app.format.Option.SimpleOption
import app.format.OptionValue.MultiValue
import app.format.OptionValue.RangeValue
import app.format.OptionValue.SingleValue
import app.parse.profileref.EditProfileRefList
import app.parse.profileref.EditProfileRefList.EditProfileRefListValue
import app.profile.edit.ReferentialItem
import app.reflist.AttributeIdLookup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import profile.criteria.NameListSource

/**
 * Edit profile's deal-breaker section: the profile's answers become options, answered ones first
 * in criteria order, unanswered referential keys added as undefined, and the title counts them.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileDealBreakerFormatterTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    private val formatter = ProfileDealBreakerFormatterImpl(
        object : AttributeIdLookup {
            override fun lookupId(key: String): Int? = if (key == "smoker") 7 else null
        },
        resources,
        object : NameListSource {
            override val names = listOf("smoker", "pet", "height", "religion")
        }
    )

    private val referentials = mapOf(
        "religion" to ReferentialItem("Religion", mapOf(0 to "-", 1 to "None", 2 to "Other")),
        "pet" to ReferentialItem("Pets", mapOf(0 to "-", 1 to "Cat", 2 to "Dog")),
        "smoker" to ReferentialItem("Smoker", mapOf(0 to "-", 1 to "No", 2 to "Yes")),
        "height" to ReferentialItem("Height", mapOf(0 to "-", 150 to "150", 200 to "200")),
        "eyes" to ReferentialItem("Eyes", mapOf(1 to "Blue")),
    )

    @Test
    fun answeredOptionsComeFirstInCriteriaOrderAndTheTitleCountsThem() {
        val profile = EditProfileRefList(
            profileValues = mapOf(
                "pet" to EditProfileRefListValue.Multi(listOf(1, 2)),
                "smoker" to EditProfileRefListValue.Simple(0),
                "height" to EditProfileRefListValue.Range2(150, 200),
            ),
            searchValues = emptyMap()
        )

        val viewData = formatter.format(referentials, profile)

        val options = viewData.dealBreakerListViewData
        assertEquals(listOf("pet", "height", "smoker", "religion"), options.map { it.key })
        assertEquals(listOf(true, true, false, false), options.map { it.isDefined })
        assertEquals(MultiOption("pet", "Pets", null, mapOf(1 to "Cat", 2 to "Dog"), true, MultiValue(listOf(1, 2))), options[0])
        assertEquals(RangeValue(150, 200), (options[1] as RangeOption).selectedValues)
        // Unset id 0 is never offered, and the icon comes from the attribute lookup.
        assertEquals(SimpleOption("smoker", "Smoker", 7, mapOf(1 to "No", 2 to "Yes"), false, SingleValue(0)), options[2])
        assertEquals(
            resources.getString(res.R.string.profile_deal_breaker_title).format(2, 4),
            viewData.dealBreakerTitle
        )
    }
}
