/*
 * Groups both members with their list of per-question answers.
 */
package app.affinity2

data class AffinityAnswers(
    val meMember: AffinityMeMember,
    val otherMember: AffinityOtherMember,
    val answers: List<AffinityAnswer>
)
