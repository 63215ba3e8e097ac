/*
 * Builds an ElsaDexInteractor from a repository and presenter, and exposes what the presenter
 * emits as state LiveData. The presenter publishes through postValue, which accepts calls from any
 * thread.
 */
package app.promo.boost

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import api.endpoints.BoostApi
import app.boost.view.ElsaDexPresenter
import app.elsadex.ElsaDexRepositoryImpl
import eligibility.EligibilityChecker
import net.jalvivia.android.api.xl.services.MembersService
import lanmeria.ElsaDexInteractor
import lanmeria.ElsaDexLoader

internal class ElsaDexController(
    private val resources: Resources,
    private val boostService: BoostApi,
    private val eligibilityChecker: EligibilityChecker,
    private val membersService: MembersService
) {

    // LiveData
    val state: LiveData<ElsaDexState>
        get() = _state

    /**
     * Must stay declared before interactor, because properties initialize in order and
     * createInteractor would otherwise capture a null _state.
     */
    private val _state = MutableLiveData<ElsaDexState>()

    // interactor
    val interactor: ElsaDexLoader = createInteractor()

    private fun createInteractor(): ElsaDexLoader {
        val repository = ElsaDexRepositoryImpl(boostService, eligibilityChecker, membersService)
        val presenter = ElsaDexPresenter(_state::postValue, resources)
        return ElsaDexInteractor(repository, presenter)
    }

}
