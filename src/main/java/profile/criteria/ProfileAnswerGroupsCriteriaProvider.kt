package profile.criteria

/**
 * Profile field names split into answers and questions.
 */
interface ProfileAnswerGroupsCriteriaProvider {
    fun answers(): List<String>

    fun questions(): List<String>
}

typealias CriteriaAnswerGroupsProvider = ProfileAnswerGroupsCriteriaProvider
