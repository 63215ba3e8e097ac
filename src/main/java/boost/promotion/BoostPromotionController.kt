/*
 * Builds a DrataLiaInteractor from a repository over the given BoostApi and a presenter that posts
 * BoostPromotionState values into mutableState, which outside code reads only through state.
 */
package boost.promotion

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import dratalia.DrataLiaInteractor
import dratalia.DrataLiaUseCase
import api.endpoints.BoostApi
import boost.DrataLiaRepositoryImpl
import boost.activation.BoostActivationPresenter

class BoostPromotionController(
        private val boostService: BoostApi
) {

    private val mutableState = MutableLiveData<BoostPromotionState>()

    val state: LiveData<BoostPromotionState> = mutableState

    /**
     * Property initializers run in declaration order, so mutableState must stay above this line or
     * the presenter would capture a null holder.
     */
    val interactor: DrataLiaUseCase = createInteractor()

    private fun createInteractor(): DrataLiaUseCase =
            DrataLiaInteractor(
                    DrataLiaRepositoryImpl(boostService),
                    BoostActivationPresenter(mutableState::postValue)
            )
}
