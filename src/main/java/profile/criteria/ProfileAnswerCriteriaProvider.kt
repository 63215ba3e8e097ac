package profile.criteria

/**
 * The profile answer criteria of the capture flow and the field names grouped by how they are
 * answered.
 */
interface ProfileAnswerCriteriaProvider {
    fun criteria(): ArrayList<ProfileCriteria>

    fun stringFields(): List<String>

    fun livingStyleFields(): List<String>

    fun liveWithFields(): List<String>

    fun answerFields(): List<String>

    fun dreamFields(): List<String>
}

typealias CriteriaAnswersFactory = ProfileAnswerCriteriaProvider
