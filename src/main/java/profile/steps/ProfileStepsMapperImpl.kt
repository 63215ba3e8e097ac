/*
 * Maps step identifiers to Step variants and picks the profile-capture step a member should land
 * on next. stepFor labels steps from fieldNames, using an empty label when the key is absent, and
 * turns unknown identifiers into NoValueStep. resolveStep drops NoValueStep entries, then walks
 * the rest with hasAnswer and isNextAnswered. Those two read the Member's profile, search
 * criteria, announces and pictures.
 */
package profile.steps

import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileItem
import net.jalvivia.android.api.xl.models.apixl.members.JsonProfileRangeItem
import net.jalvivia.android.api.xl.models.apixl.members.Member
import profile.capture.fieldNames
import profile.capture.Step
import profile.capture.Step.AddEssayStep
import profile.capture.Step.AddPromptStep
import profile.capture.Step.NoValueStep
import profile.capture.Step.PhotoStep
import profile.capture.Step.ProfileStep
import profile.capture.Step.SearchStep

class ProfileStepsMapperImpl : ReferentialListsRepository {

    override fun stepFor(step: String) = when (step) {
        "LANGUAGE" -> ProfileStep(step, fieldNames[step] ?: "", true)
        "SMOKER", "STUDIES", "HAS_CHILDREN",
        "RELATION_TYPE", "CHILDREN_WISH", "RELIGION",
        "MARITAL_STATUS", "ETHNICITY", "HEIGHT" ->
            ProfileStep(step, fieldNames[step] ?: "")
        "AGE_SEEK" -> SearchStep(step, fieldNames[step] ?: "", true)
        "SMOKER_SEEK", "STUDIES_SEEK", "HAS_CHILDREN_SEEK",
        "HEIGHT_SEEK", "CHILDREN_WISH_SEEK" ->
            SearchStep(step, fieldNames[step] ?: "")
        "ADD_ESSAY" -> AddEssayStep
        "PHOTO" -> PhotoStep
        "ADD_PROMPT" -> AddPromptStep
        else -> NoValueStep(step)
    }

    override fun resolveStep(steps: List<Step>, member: Member): String {

        // Filtre les steps sans valeurs affichables
        val allSteps = steps.filterNot { it is NoValueStep }

        // Renvoie la première question sans réponse, et si toutes les questions ont une réponse, renvoie l'identifiant de l'écran de fin.
        // Deux cas sont considérés comme répondu:
        // - Le membre a rempli le champ
        // - La question peut être passée et la question suivante est répondue.
        return allSteps.firstOrNull()?.let {
            // If the first step has no answer the result is SAFETY_TIPS, so the scan only runs
            // when the first step is answered.
            if (hasAnswer(it, member)) {
                allSteps.forEachIndexed { index, step ->
                    if (step.isSkippable() && !isNextAnswered(allSteps, index, member)) {
                        // A skippable step counts as done only when the step after it is answered.
                        // With [A, B], A skippable and answered and B unanswered, the result is
                        // A's type rather than B's.
                        return step.type()
                    } else if (!step.isSkippable() && !hasAnswer(step, member)) {
                        return step.type()
                    }
                }
                // Reached when every step passes. An empty list also yields SAFETY_TIPS through
                // the elvis branch.
                return "SAFETY_TIPS"
            } else {
                return "SAFETY_TIPS"
            }
        } ?: "SAFETY_TIPS"
    }

    /**
     * Decides "answered" per Step variant. For SearchStep the single-value item is tried first,
     * and the range item only when that lookup is null.
     */
    fun hasAnswer(step: Step, member: Member) =
        when(step) {
            is NoValueStep -> true
            is ProfileStep -> !member.profile?.getItemByKey(step.key)?.values.isNullOrEmpty()
            is SearchStep ->
                when (val search = member.search?.getItemByKey(step.key) ?: member.search?.getRangeByKey(step.key)) {
                    is JsonProfileItem -> !search.values.isNullOrEmpty()
                    is JsonProfileRangeItem -> !search.values.isNullOrEmpty()
                    else -> false
                }
            is AddPromptStep -> !member.thematicAnnounces.isNullOrEmpty()
            is AddEssayStep -> !member.announce?.value.isNullOrEmpty()
            is PhotoStep -> !member.pictures.isNullOrEmpty()
        }

    /**
     * The last step has no successor, so a skippable last step is treated as unanswered and
     * resolveStep returns it.
     */
    fun isNextAnswered(allSteps: List<Step>, currentIndex: Int, member: Member) =
        currentIndex != allSteps.lastIndex && hasAnswer(allSteps[currentIndex + 1], member)
}
