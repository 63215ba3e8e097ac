package bramedor.builder

import api.endpoints.PictureApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import locator.ServiceLocator
import net.jalvivia.android.api.xl.services.MembersService
import verified.VerifiedViewModelFactory

/**
 * Builds the view model factory of the verified-profile card from the app's services; each call
 * creates fresh members and pictures services.
 */
class BrameDorBuilder {

    fun viewModelFactory(): VerifiedViewModelFactory {
        val apiFactory = ServiceLocator.get(ApiFactory::class.java)
        return VerifiedViewModelFactory(
            ServiceLocator.get(DispatcherProvider::class.java),
            apiFactory.create(MembersService::class.java),
            apiFactory.create(PictureApi::class.java)
        )
    }
}
