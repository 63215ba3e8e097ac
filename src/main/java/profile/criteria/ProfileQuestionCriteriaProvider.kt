package profile.criteria

/**
 * The question criteria shown in order, and those the member must answer.
 */
interface ProfileQuestionCriteriaProvider {
    fun criteria(): ArrayList<ProfileCriteria>

    fun mandatoryCriteria(): ArrayList<ProfileCriteria>
}

typealias CriteriaGroupsProvider = ProfileQuestionCriteriaProvider
