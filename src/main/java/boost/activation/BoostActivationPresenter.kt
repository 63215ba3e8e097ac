package boost.activation

import dratalia.DrataLiaPresenter
import boost.promotion.BoostPromotionState
import timber.log.Timber
import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException

class BoostActivationPresenter(private val view: (BoostPromotionState) -> Unit) : DrataLiaPresenter {

    /**
     * After the error is passed to Timber.e, the promotion stays Shown so the user can try again.
     */
    override fun onError(e: DrataLiaException) {
        Timber.e(e)
        view(BoostPromotionState.Shown)
    }

    /**
     * Activation worked, so the promotion is hidden.
     */
    override fun onSuccess() {
        view(BoostPromotionState.Hidden)
    }
}
