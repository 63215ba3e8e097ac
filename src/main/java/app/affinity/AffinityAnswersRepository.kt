/*
 * Contract for loading the affinity answers for one member, reported failures being
 * AffinityAnswersException.
 */
package app.affinity

import app.affinity2.AffinityAnswers
import net.jalvivia.android.affinity.repo.AffinityAnswersException

interface AffinityAnswersRepository {
    @Throws(AffinityAnswersException::class)
    fun get(aboId: String): AffinityAnswers
}
