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
     * Declared before repository because property initializers run in order; createRepository
     * reads store, so moving this below would pass a null store at construction.
     */
    val store: Attachable<AccountInfoView> = createStore()

    /* **************************************************************************************** */
    /* Repositories */
    /* **************************************************************************************** */
    val repository: CompletionListener = createRepository()

    /**
     * The presenter writes into the decorated store, so view updates go through the store's own
     * executor rather than the background one.
     */
    fun createRepository(): CompletionListener {
        return ExecutingDelegate(
            executorFactory.backgroundExecutorService(),
            GetUserInfoInteractor(
                AccountInfoPresenter(store.asDecorated()),
                AccountDataSource(accountService, geoService)
            )
        )
    }

    fun createStore(): Attachable<AccountInfoView> = ListenerProxy(executorFactory.defaultExecutor())
}
