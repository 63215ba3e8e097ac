/*
 * Combines three promotion rules, a repository built from the eligibility checker and a
 * subclass-supplied presenter into one interactor wrapped in an ExecutorDelegate with a background
 * executor service. Subclasses provide viewState and createPresenter. The presenter receives
 * viewState::postValue, which LiveData accepts from any thread. Everything is built on the first
 * read of controller, and that same instance is reused afterwards.
 */
package app.async

import androidx.lifecycle.MutableLiveData
import app.garletia.repository.ServiceGarleTiaRepository
import app.coroutines.DispatcherProvider
import garletia.GarleTiaInteractor
import garletia.GarleTiaInteractorImpl
import garletia.PromotionPresenter
import garletia.PromotionRepository
import garletia.rules.LatinNordicGarleTiaRule
import garletia.rules.NewDealGarleTiaRule
import garletia.rules.PolarisGarleTiaRule
import eligibility.EligibilityChecker
import remoteconfig.RemoteConfigProvider

abstract class GarleTiaController<VIEW : Any>(
    private val executorFactory: DispatcherProvider,
    eligibilityChecker: EligibilityChecker,
    polarisGarleTiaRule: PolarisGarleTiaRule,
    newDealGarleTiaRule: NewDealGarleTiaRule,
    latinNordicGarleTiaRule: LatinNordicGarleTiaRule,
    private val remoteConfig: RemoteConfigProvider
) {

    /**
     * Must be initialized by the subclass. It is first read inside the lazy controller block, not
     * during construction.
     */
    abstract val viewState: MutableLiveData<VIEW>

    /**
     * Called once, from the lazy controller block. The callback it receives forwards each value to
     * viewState through postValue.
     */
    protected abstract fun createPresenter(
        view: (VIEW) -> Unit
    ): PromotionPresenter

    /**
     * Lazy because it calls the abstract viewState and createPresenter, which a subclass
     * initializes only after this constructor runs; eager creation would see uninitialized
     * overrides.
     */
    val controller: GarleTiaInteractor by lazy {
        // The repository and presenter are created here, so each controller owns exactly one of
        // each.
        createInteractor(
            polarisGarleTiaRule,
            newDealGarleTiaRule,
            latinNordicGarleTiaRule,
            createRepository(eligibilityChecker),
            createPresenter(viewState::postValue)
        )
    }

    /**
     * Both the interactor and the repository created by createRepository share the same
     * remoteConfig.
     */
    private fun createInteractor(
        polarisRule: PolarisGarleTiaRule,
        newDealRule: NewDealGarleTiaRule,
        latinNordicRule: LatinNordicGarleTiaRule,
        repository: PromotionRepository,
        presenter: PromotionPresenter
    ): GarleTiaInteractor = ExecutorDelegate(
        executorFactory.backgroundExecutorService(),
        GarleTiaInteractorImpl(polarisRule, newDealRule, latinNordicRule, repository, presenter, remoteConfig)
    )

    private fun createRepository(eligibilityChecker: EligibilityChecker): PromotionRepository =
        ServiceGarleTiaRepository(eligibilityChecker, remoteConfig)
}
