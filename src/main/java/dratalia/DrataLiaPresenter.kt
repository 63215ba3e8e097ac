/*
 * Receives the interactor's outcome: onSuccess after activate returns, otherwise onError with the
 * caught exception.
 */
package dratalia

import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException

interface DrataLiaPresenter {

    fun onSuccess()

    fun onError(exception: DrataLiaException)

}
