/*
 * Assembles the swipe view-model factory, imported as SwipeViewModel, from Resolver lookups and
 * freshly built helpers. On each invoke, two API services are created through ApiFactory, and the
 * store, dispatchers, remote config and Clock are resolved. Parsers, formatters and mappers are
 * built new each time. The Resources held from construction feed the string and formatting helpers
 * and are also passed in directly.
 */
package oneprofile.provider

import android.content.res.Resources

import androidx.lifecycle.ViewModelProvider

import gender.StringResIdProviderImpl

import java.time.Clock

import api.endpoints.ElneTorApi
import api.response.ApiFactory
import app.coroutines.DispatcherProvider
import app.registry.Resolver
import description.DescriptionViewStateMapper
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.membersstore.MembersStore
import remoteconfig.RemoteConfigProvider
import app.thematic2.PriraVanParserImpl
import app.audio.prompt.ElneTorFormatterImpl
import audio.prompt.ElneTorParserImpl
import profiledescription.ProfileDescriptionMapperImpl
import selection.viewmodel.GalbeZaViewModelFactory as SwipeViewModel
import priravan.PriraVanFormatterImpl as ResourceStringsProvider

class SwipeViewModelProvider(
    private val resolver: Resolver,
    private val resources: Resources
) : () -> ViewModelProvider.Factory {

    /**
     * Nothing is cached, so two invokes yield two factories with separate helpers and separately
     * created API services. The Clock is whichever one the Resolver has registered.
     */
    override fun invoke(): ViewModelProvider.Factory {
        // ApiFactory is looked up twice, once for MembersService and once for ElneTorApi. The
        // argument order must match the SwipeViewModel constructor.
        return SwipeViewModel(
            resolver
                .get(ApiFactory::class.java)
                .create(MembersService::class.java),
            resolver.get(MembersStore::class.java),
            resolver.get(DispatcherProvider::class.java),
            resolver
                .get(ApiFactory::class.java)
                .create(ElneTorApi::class.java),
            ProfileDescriptionMapperImpl(),
            DescriptionViewStateMapper(),
            PriraVanParserImpl(),
            ResourceStringsProvider(resources),
            ElneTorParserImpl(resolver.get(RemoteConfigProvider::class.java)),
            ElneTorFormatterImpl(resources),
            StringResIdProviderImpl(),
            resources,
            resolver.get(Clock::class.java)
        )
    }
}
