/*
 * Builds every view model the criteria and profile screens ask for by matching the requested class
 * exactly and wiring in the shared services, store, resources and dispatchers. Each call to create
 * constructs a new instance with fresh MutableLiveData, so any reuse across calls is left to the
 * ViewModelProvider's store. The default and main dispatchers are fetched from the
 * DispatcherProvider on each call. Two branches get their instance from a builder's viewModel
 * property instead of a constructor. A class with no matching branch, including a subclass of a
 * listed one, fails with IllegalArgumentException.
 */
package ixlenor.criteria

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import api.endpoints.AccountApi
import api.endpoints.VerticalVisibilityApi
import app.coroutines.DispatcherProvider
import app.profile.announce.AnnounceViewModel
import app.resources6.MemberMeStore
import comparison.ThematicAnnounceFilter
import image.compress.ImageCompressor
import net.jalvivia.android.api.xl.services.MembersService
import profile.essay.put.PutAnnounceViewModel
import ixlenor.prompt.MultiPromptTypeViewModel
import ixlenor.prompt.PromptTypeViewModel
import ixlenor.prompt.PromptViewModel
import remoteconfig.RemoteConfigProvider
import model.PromptType
import textcleaner.InputTextCleaner
import verticalvisibility.VerticalVisibilityViewModel
import account.AccountViewModel
import criteriabuilder.CriteriaViewModelBuilder
import criteriaviewmodel.CriteriaViewModel
import photobuilder.GetPhotoFileBuilder
import photo.upload.presentation.GetPhotoFileViewModel
import androidx.lifecycle.MutableLiveData

class IxleNorViewModelFactory(
    private val accountService: AccountApi,
    private val membersService: MembersService,
    private val store: MemberMeStore,
    private val imageCompressor: ImageCompressor,
    private val remoteConfig: RemoteConfigProvider,
    private val resources: Resources,
    private val executorFactory: DispatcherProvider,
    private val verticalService: VerticalVisibilityApi,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel?> create(modelClass: Class<T>): T {
        val defaultDispatcher = executorFactory.getDefaultDispatcher()
        val mainDispatcher = executorFactory.getMainDispatcher()
        // The when compares Class objects by equality, so only the exact listed classes match and
        // no inheritance is considered.
        val viewModel: ViewModel = when (modelClass) {
            VerticalVisibilityViewModel::class.java -> {
                // This branch asks the provider for the default dispatcher again rather than using
                // the local value fetched above.
                VerticalVisibilityViewModel(verticalService, executorFactory.getDefaultDispatcher())
            }
            AnnounceViewModel::class.java -> {
                AnnounceViewModel(defaultDispatcher, store, membersService)
            }
            PutAnnounceViewModel::class.java -> {
                PutAnnounceViewModel(defaultDispatcher, store)
            }
            PromptViewModel::class.java -> {
                // Both live data holders start empty, and the text cleaner is created new for each
                // view model.
                PromptViewModel(
                    liveData = MutableLiveData(),
                    currentPromptLiveData = MutableLiveData(),
                    inputTextCleaner = InputTextCleaner(),
                    memberMeStore = store,
                    defaultDispatcher = defaultDispatcher,
                    membersService = membersService
                )
            }
            PromptTypeViewModel::class.java -> {
                PromptTypeViewModel(
                    MutableLiveData(),
                    remoteConfig,
                    PromptType.values().sortedWith(ThematicAnnounceFilter),
                    membersService,
                    defaultDispatcher,
                    mainDispatcher
                )
            }
            MultiPromptTypeViewModel::class.java -> MultiPromptTypeViewModel(
                defaultDispatcher,
                remoteConfig,
                membersService,
                MutableLiveData()
            )
            GetPhotoFileViewModel::class.java -> {
                // The builder is used only for its viewModel property and is not kept.
                GetPhotoFileBuilder(
                    imageCompressor,
                    remoteConfig,
                    resources,
                    defaultDispatcher,
                ).viewModel
            }
            CriteriaViewModel::class.java -> {
                // As with photos, the criteria view model comes from its builder, which gets the
                // members service, resources and default dispatcher.
                CriteriaViewModelBuilder(
                    membersService,
                    resources,
                    defaultDispatcher,
                ).viewModel
            }
            AccountViewModel::class.java -> {
                AccountViewModel(defaultDispatcher, accountService)
            }
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }

        return viewModel as T
    }
}
