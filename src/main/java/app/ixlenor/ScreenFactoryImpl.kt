/*
 * Implements both screen builders over one shared store and service set: each call creates a
 * filter source for the given key, binds the matching store writer, and passes them to
 * createScreen, which invokes the caller's builder with a lambda that constructs
 * IxleNorCriteriaViewModelFactory on demand. Search and profile screens differ only in the filter
 * source class and in whether criteria go to putSearchCriteria or putProfileCriteria.
 */
package app.ixlenor

import androidx.lifecycle.ViewModelProvider
import app.contactfilter2.FilterViewModelSource
import app.contactfilter2.KeyFilterSource
import app.contactfilter2.ReferentialListsFilterSource
import app.coroutines.DispatcherProvider
import app.resources6.MemberMeObservers
import app.resources6.MemberMeStore
import criteria.presentation.CriteriaFormatter
import criteria.put.PutCriteriaRepository
import androidx.viewbinding.ViewBinding
import api.endpoints.RefListApi
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.ixlenor.criteria.IxleNorCriteriaViewModelFactory
import ixlenor.criteria.ScreenBuilder
import belmerex.BelmeRex
import remoteconfig.RemoteConfigProvider

class ScreenFactoryImpl(
    private val remoteConfig: RemoteConfigProvider,
    private val enabled: Boolean,
    private val referentialListsService: RefListApi,
    private val membersService: MembersService,
    private val executorFactory: DispatcherProvider,
    private val memberMeStore: MemberMeStore
) : ProfileScreenFactory {
    override fun <B : ViewBinding> buildSearchScreen(
        builder: (
            enableSMS: Boolean,
            remoteConfig: RemoteConfigProvider,
            memberMe: MemberMeObservers,
            factory: () -> ViewModelProvider.Factory
        ) -> ScreenBuilder<B>,
        formatter : CriteriaFormatter,
        enableSMS: Boolean,
        key: String,
        mapper: BelmeRex
    ): ScreenBuilder<B> {
        // A new filter source per call, keyed by key and formatter and run on the default
        // dispatcher; the factory lambda captures it, so every factory made for this screen shares
        // it.
        val filterRepository = KeyFilterSource(referentialListsService, memberMeStore, key, formatter, executorFactory.defaultDispatcher(), membersService)
        // memberMeStore goes in twice, as the MemberMeObservers the builder reads and, through the
        // bound putSearchCriteria reference, as the PutCriteriaRepository that receives this
        // screen's criteria writes.
        return createScreen(
            builder,
            filterRepository,
            enableSMS,
            remoteConfig,
            memberMeStore,
            memberMeStore::putSearchCriteria,
            executorFactory,
            mapper,
            key
        )
    }

    /**
     * Calls builder immediately but defers the view-model factory: each call of the passed lambda
     * builds a new IxleNorCriteriaViewModelFactory from the same captured arguments.
     */
    private fun <B : ViewBinding> createScreen(
        builder: (
            enableSMS: Boolean,
            remoteConfig: RemoteConfigProvider,
            memberMe: MemberMeObservers,
            factory: () -> ViewModelProvider.Factory
        ) -> ScreenBuilder<B>,
        filterRepository: FilterViewModelSource,
        enableSMS: Boolean,
        remoteConfig: RemoteConfigProvider,
        memberMe: MemberMeStore,
        putCriteriaRepository: PutCriteriaRepository,
        executorFactory: DispatcherProvider,
        belmeRex: BelmeRex,
        key: String
    ): ScreenBuilder<B> {
        return builder(
            enableSMS,
            remoteConfig,
            memberMe,
            { IxleNorCriteriaViewModelFactory(filterRepository, putCriteriaRepository, executorFactory, belmeRex, key) }
        )
    }

    override fun <B : ViewBinding> buildProfileScreen(
        builder: (
            enableSMS: Boolean,
            remoteConfig: RemoteConfigProvider,
            memberMe: MemberMeObservers,
            factory: () -> ViewModelProvider.Factory
        ) -> ScreenBuilder<B>,
        formatter : CriteriaFormatter,
        enableSMS: Boolean,
        key: String,
        mapper: BelmeRex
    ): ScreenBuilder<B> {
        // Same as buildSearchScreen except that ReferentialListsFilterSource supplies the filter
        // and writes go to putProfileCriteria.
        val filterRepository = ReferentialListsFilterSource(referentialListsService, memberMeStore, key, formatter, executorFactory.defaultDispatcher(), membersService)
        return createScreen(
            builder,
            filterRepository,
            enableSMS,
            remoteConfig,
            memberMeStore,
            memberMeStore::putProfileCriteria,
            executorFactory,
            mapper,
            key
        )
    }
}
