/*
 * Creates AffinityViewModel for a ViewModelProvider, wiring in the store, a dispatcher, the
 * resources and a view-data mapper built with the gender helpers. Each create call builds a new
 * mapper instance.
 */
package affinity3

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import brand.BrandResources
import net.jalvivia.android.membersstore.MembersStore
import remoteconfig.RemoteConfigProvider
import gender.GenderParserImpl
import gender.GenderResIdProviderImpl

internal class AffinityViewModelFactory(
    private val membersStore: MembersStore,
    private val executorFactory: DispatcherProvider,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val brandResources: BrandResources
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The cast to T holds because modelClass equals AffinityViewModel here. Any other class,
        // including subclasses, ends in IllegalArgumentException.
        if (modelClass == AffinityViewModel::class.java) {
            return createViewModel() as T
        }
        throw IllegalArgumentException("Cannot build view model: $modelClass")
    }

    private fun createViewModel() =
        AffinityViewModel(
            store = membersStore,
            ioContext = executorFactory.defaultDispatcher(),
            affinityViewDataMapper = AffinityCarouselViewDataMapper(
                remoteConfig = remoteConfig,
                placeholderFormatter = GenderResIdProviderImpl(),
                genderParser = GenderParserImpl(),
                resources = resources
            ),
            resources,
            brandResources
        )
}
