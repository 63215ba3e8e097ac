package app.format

import app.format.Option.MultiOption
import app.format.Option.SimpleOption
import app.format.OptionValue.SingleValue
import app.parse.profileref.EditProfileRefList
import app.parse.profileref.EditProfileRefList.EditProfileRefListValue
import app.profile.edit.ReferentialItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * Edit profile's "about me" sections: only the section's keys, in its order, split into answered
 * and unanswered options, with a "(answered/total)" title.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileRefListH2LFormatterTest {

    private val resources = RuntimeEnvironment.getApplication().resources

    private val referentials = mapOf(
        "height" to ReferentialItem("Height", mapOf(0 to "-", 1 to "175", 2 to "more")),
        "language" to ReferentialItem("Languages", mapOf(0 to "-", 1 to "French", 2 to "Italian")),
        "eyes" to ReferentialItem("Eyes", mapOf(0 to "-", 1 to "Blue")),
        "pet" to ReferentialItem("Pets", mapOf(1 to "Cat")),
        "job" to ReferentialItem("Job", mapOf(1 to "Baker")),
    )

    @Test
    fun sectionKeepsItsKeysInOrderAndCountsTheAnsweredOnes() {
        val profile = EditProfileRefList(
            profileValues = mapOf(
                "height" to EditProfileRefListValue.Simple(1),
                "language" to EditProfileRefListValue.Multi(listOf(1, 2)),
                "eyes" to EditProfileRefListValue.Simple(0),
            ),
            searchValues = emptyMap()
        )

        val formatter: ProfileRefListProvider = ProfileRefListH2LFormatterImpl(resources)
        val viewData = formatter.createH2LProfileRefList(
            refListItems = listOf("language", "pet", "eyes", "height"),
            profileReferentialList = referentials,
            editProfileRefList = profile,
            section = res.R.string.ref_list_about_title
        )

        assertEquals(listOf("language", "height"), viewData.refListDefinedViewData.map { it.key })
        assertEquals(listOf("pet", "eyes"), viewData.refListUndefinedViewData.map { it.key })
        assertEquals(resources.getString(res.R.string.ref_list_about_title) + " (2/4)", viewData.refListTitle)

        // Height labels from the profile get the centimetre suffix; other labels stay as given.
        val height = viewData.refListDefinedViewData[1] as SimpleOption
        assertEquals(mapOf(1 to "175\u00A0cm", 2 to "More"), height.values)
        assertEquals(SingleValue(1), height.selectedValue)
        // A multi answer gets one child option per selected id, the parent pointing at none.
        val languages = viewData.refListDefinedViewData[0] as MultiOption
        assertEquals(listOf(SingleValue(1), SingleValue(2)), languages.items.map { it.currentValue })
        assertEquals(SingleValue(0), languages.currentValue)
        // A key missing from the profile is a multi placeholder when it is a multi-choice key.
        assertEquals(true, viewData.refListUndefinedViewData[0] is MultiOption)
    }
}
