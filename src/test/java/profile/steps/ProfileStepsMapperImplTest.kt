package profile.steps

import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItemId
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.members.Profile
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import org.junit.Assert.assertEquals
import org.junit.Test
import profile.capture.Step

/**
 * Complete the profile after sign-up: which capture step the flow resumes at, from the
 * member's answers, as ProfileRepositoryImpl asks the steps mapper.
 */
class ProfileStepsMapperImplTest {

    private val mapper = ProfileStepsMapperImpl()

    private val flow = listOf("SAFETY_TIPS", "START", "RELATION_TYPE", "HAS_CHILDREN", "LANGUAGE", "STUDIES", "PHOTO", "END")
        .map { mapper.stepFor(it) }

    private fun answered() = JsonProfileItem(values = listOf(JsonProfileItemId(3)))

    private fun member(profile: Profile = Profile(), pictures: List<Picture>? = null) =
        Member(aboId = "42", profile = profile, pictures = pictures)

    @Test
    fun mapsStepNamesToTheFieldsTheyAsk() {
        assertEquals(Step.ProfileStep("HAS_CHILDREN", "has_children"), mapper.stepFor("HAS_CHILDREN"))
        assertEquals(Step.SearchStep("HEIGHT_SEEK", "height"), mapper.stepFor("HEIGHT_SEEK"))
        assertEquals(Step.PhotoStep, mapper.stepFor("PHOTO"))
        assertEquals(Step.NoValueStep("START"), mapper.stepFor("START"))
        // Language and the seek age are pre-filled, so they may be skipped.
        assertEquals(true, mapper.stepFor("LANGUAGE").isSkippable())
        assertEquals(true, mapper.stepFor("AGE_SEEK").isSkippable())
        assertEquals(false, mapper.stepFor("STUDIES").isSkippable())
    }

    @Test
    fun startsFromTheBeginningWhenTheFirstQuestionIsUnanswered() {
        assertEquals("SAFETY_TIPS", mapper.resolveStep(flow, member()))
        // A later answer does not count while the first question is open.
        assertEquals("SAFETY_TIPS", mapper.resolveStep(flow, member(Profile(studies = answered()))))
    }

    @Test
    fun resumesAtTheFirstUnansweredQuestion() {
        val profile = Profile(relationType = answered(), hasChildren = answered())

        // Language is pre-filled and skippable, but only once the next question is answered.
        assertEquals("LANGUAGE", mapper.resolveStep(flow, member(profile)))

        profile.studies = answered()
        assertEquals("PHOTO", mapper.resolveStep(flow, member(profile)))
        assertEquals(
            "SAFETY_TIPS",
            mapper.resolveStep(flow, member(profile, pictures = listOf(Picture(id = "p1"))))
        )
    }

    @Test
    fun aPageWithoutQuestionDoesNotCountAsTheNextAnswer() {
        // The transparency page asks nothing: the question after the language is the studies one.
        val steps = listOf("RELATION_TYPE", "LANGUAGE", "TRANSPARENCY_PAGE", "STUDIES").map { mapper.stepFor(it) }

        assertEquals("LANGUAGE", mapper.resolveStep(steps, member(Profile(relationType = answered()))))
    }
}
