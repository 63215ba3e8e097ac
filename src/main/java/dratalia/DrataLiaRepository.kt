/*
 * Activation step the interactor runs first; its DrataLiaException failures reach the presenter's
 * onError.
 */
package dratalia

import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException

interface DrataLiaRepository {

    @Throws(DrataLiaException::class)
    fun activate()

}
