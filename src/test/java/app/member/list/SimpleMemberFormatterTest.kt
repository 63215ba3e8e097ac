package app.member.list

import gender.Gender
import member.model.DeactivationReason
import member.model.MemberStatus
import member.model.SimpleMember
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A member list row's placeholder: a blurred row (a list the member must pay to see) waits for its
 * photo behind the blurred placeholder of the member's gender, a plain row behind the plain one.
 */
@RunWith(RobolectricTestRunner::class)
class SimpleMemberFormatterTest {

    private fun member(gender: Gender) = SimpleMember("1", MemberStatus.ACTIVE, DeactivationReason.NULL, "Louis", null, null,
        false, 39, gender, "Nantes", false, false, false, false, null, false)

    @Test
    fun aBlurredRowTakesTheBlurredPlaceholderOfEachGender() {
        val formatter = SimpleMemberFormatter(RuntimeEnvironment.getApplication().resources)
        assertEquals(R.drawable.placeholder_male_blurred, formatter.formatItem(member(Gender.MALE), true).placeholder)
        assertEquals(R.drawable.placeholder_female_blurred, formatter.formatItem(member(Gender.FEMALE), true).placeholder)
        assertEquals(R.drawable.placeholder_male, formatter.formatItem(member(Gender.MALE), false).placeholder)
    }
}
