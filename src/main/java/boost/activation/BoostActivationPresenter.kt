package boost.activation

import dratalia.DrataLiaPresenter
import boost.promotion.BoostPromotionState
import lf1.b_2
import net.jalvivia.android.activities.lists.boost.promotion.put.core.DrataLiaException

class BoostActivationPresenter(private val view: (BoostPromotionState) -> Unit) : DrataLiaPresenter {

    /**
     * After the error is passed to b_2.a.y, the promotion stays Shown so the user can try again.
     */
    override fun onError(e: DrataLiaException) {
        b_2.a.y(e)
        view(BoostPromotionState.Shown)
    }

    /**
     * Activation worked, so the promotion is hidden.
     */
    override fun onSuccess() {
        view(BoostPromotionState.Hidden)
    }
}
