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
     * Declared before interactor because property initializers run in order; createInteractor
     * reads presenter, so moving this below would pass a null presenter at construction.
     */
    val presenter: Attachable<AccountInfoView> = createPresenter()

    /* **************************************************************************************** */
    /* Interactors */
    /* **************************************************************************************** */
    val interactor: CompletionListener = createInteractor()

    /**
     * The presenter writes into the decorated proxy, so view updates go through the proxy's own
     * executor rather than the background one.
     */
    fun createInteractor(): CompletionListener {
        return ExecutingDelegate(
            executorFactory.backgroundExecutorService(),
            GetUserInfoInteractor(
                AccountInfoPresenter(presenter.asDecorated()),
                AccountDataSource(accountService, geoService)
            )
        )
    }

    fun createPresenter(): Attachable<AccountInfoView> = ListenerProxy(executorFactory.defaultExecutor())
}
