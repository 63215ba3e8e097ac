package profile.criteria

/**
 * The question criteria shown in order, and those the member must answer.
 */
interface ProfileQuestionCriteriaProvider {
    fun criteria(): ArrayList<ProfileCriteria>

    fun mandatoryCriteria(): ArrayList<ProfileCriteria>
}

typealias CriteriaGroupsProvider = ProfileQuestionCriteriaProvider

/** The search filters' "more criteria" read the same question criteria. */
typealias MoreCriteriaFactory = ProfileQuestionCriteriaProvider

typealias ProfileCriteriaFactory = ProfileQuestionCriteriaProvider
