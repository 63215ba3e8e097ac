/*
 * Wires the profile-edit screen. A view holder runs on the default executor. A controller hands
 * events to an EditProfileInteractor on a background executor. The interactor reports errors
 * through an ErrorPresenter bound to that view holder.
 */
package app.dispatch

import api.endpoints.AccountApi
import api.endpoints.GeoService
import account.edit.EditProfileRepositoryImpl
import app.coroutines.DispatcherProvider
import app.target.Attachable
import app.target.asDecorated
import errors.presentation.ErrorPresenter
import errors.presentation.ErrorView2
import location.LocationListener
import net.jalvivia.android.account.userinfo.edit.core.EditProfileInteractor

class UserInfoEditModule(
    private val executorFactory: DispatcherProvider,
    val accountService: AccountApi,
    val geoService: GeoService
) {

    fun createController(): LocationListener {
        // Reads the view property, so this needs view to be initialized first.
        val errorPresenter = ErrorPresenter(view.asDecorated())
        return ExecutorEventForwarder(
            executorFactory.backgroundExecutorService(),
            EditProfileInteractor(
                presenter = errorPresenter,
                repository = EditProfileRepositoryImpl(accountService, geoService)
            )
        )
    }

    fun createView(): Attachable<ErrorView2> = ListenerHolder(executorFactory.defaultExecutor())

    var view: Attachable<ErrorView2> = createView()
        private set

    /**
     * Must stay below view: properties initialize in declaration order, and createController reads
     * view, which would still be unset if this came first.
     */
    var controller: LocationListener = createController()
        private set

}
