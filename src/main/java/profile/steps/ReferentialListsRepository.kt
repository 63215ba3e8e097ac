package profile.steps

import net.jalvivia.android.api.xl.models.apixl.members.Member
import profile.capture.Step

interface ReferentialListsRepository {

    /**
     * Return the step of the asked section
     *
     * @param step name of the section
     * @return the section's step
     */
    fun stepFor(step: String): Step

    /**
     * Resolve the step to use among the given steps for the member
     *
     * @param steps all the steps of the referential list
     * @param me : Member information used to resolve the step
     * @return the resolved step
     */
    fun resolveStep(steps: List<Step>, me: Member): String
}
