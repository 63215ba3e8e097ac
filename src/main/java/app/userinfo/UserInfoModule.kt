package app.userinfo

import accountinfo.AccountInfoPresenter
import accountinfo.AccountInfoView
import api.endpoints.AccountApi
import api.endpoints.GeoService
import app.coroutines.DispatcherProvider
import auth.callback.CompletionListener
import datasource.AccountDataSource
import net.jalvivia.android.account.userinfo.get.core.GetUserInfoInteractor
import app.target.Attachable
import app.target.asDecorated

class UserInfoModule(
    private val executorFactory: DispatcherProvider,
    val accountService: AccountApi,
    val geoService: GeoService
) {

    /**
     * Declared before interactor because property initializers run in order; createRepository
     * reads presenter, so moving this below would pass a null presenter at construction.
     */
    val presenter: Attachable<AccountInfoView> = createStore()

    /* **************************************************************************************** */
    /* Repositories */
    /* **************************************************************************************** */
    val interactor: CompletionListener = createRepository()

    /**
     * The presenter writes into the decorated store, so view updates go through the store's own
     * executor rather than the background one.
     */
    fun createRepository(): CompletionListener {
        return ExecutingDelegate(
            executorFactory.backgroundExecutorService(),
            GetUserInfoInteractor(
                AccountInfoPresenter(presenter.asDecorated()),
                AccountDataSource(accountService, geoService)
            )
        )
    }

    fun createStore(): Attachable<AccountInfoView> = ListenerProxy(executorFactory.defaultExecutor())
}
