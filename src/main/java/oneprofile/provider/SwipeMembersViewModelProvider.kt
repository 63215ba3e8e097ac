/*
 * Builds a new view-model factory, the type imported as CarouselItem, on every invoke. The store,
 * dispatchers, remote config and brand resources are looked up from the Resolver at that moment,
 * so each must be registered first. The Resources are fixed at construction.
 */
package oneprofile.provider

import android.content.res.Resources

import androidx.lifecycle.ViewModelProvider

import affinity3.AffinityViewModelFactory as CarouselItem

import app.coroutines.DispatcherProvider
import app.registry.Resolver
import brand.BrandResources
import net.jalvivia.android.membersstore.MembersStore
import remoteconfig.RemoteConfigProvider

class SwipeMembersViewModelProvider(
    private val resolver: Resolver,
    private val resources: Resources
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return CarouselItem(
            resolver.get(MembersStore::class.java),
            resolver.get(DispatcherProvider::class.java),
            resolver.get(RemoteConfigProvider::class.java),
            resources,
            resolver.get(BrandResources::class.java)
        )
    }
}
