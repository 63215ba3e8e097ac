package app.ixlenor

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import account.AccountViewModel
import api.endpoints.AccountApi
import api.endpoints.VerticalVisibilityApi
import app.coroutines.DispatcherProvider
import app.profile.announce.AnnounceViewModel
import app.resources6.MemberMeStore
import image.compress.ImageCompressor
import ixlenor.prompt.MultiPromptTypeViewModel
import ixlenor.prompt.PromptViewModel
import net.jalvivia.android.api.xl.services.MembersService
import photo.upload.picker.PhotoFileLoader
import photolist.PhotoListViewModel
import photo.upload.presentation.GetPhotoFileState
import photo.upload.presentation.GetPhotoFileViewModel
import photo.upload.presentation.PhotoUploadErrorPresenter
import photo.upload.repository.PhotoFileCheckerImpl
import photo.upload.repository.PhotoFileRepositoryImpl
import profile.essay.put.PutAnnounceViewModel
import remoteconfig.RemoteConfigProvider
import textcleaner.InputTextCleaner
import upload.UploadViewModel
import verticalvisibility.VerticalVisibilityViewModel

/**
 * The view models of the profile capture's step screens that are not criteria questions: the
 * photo steps', the essay's, the prompt step's, the sharing steps' and the last step's.
 */
class IxleNorStepViewModelFactory(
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
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val defaultDispatcher = executorFactory.defaultDispatcher()
        val viewModel: ViewModel = when (modelClass) {
            GetPhotoFileViewModel::class.java -> {
                val state = MutableLiveData<GetPhotoFileState>()
                GetPhotoFileViewModel(
                    state,
                    PhotoFileLoader(
                        PhotoFileRepositoryImpl(imageCompressor, PhotoFileCheckerImpl(), remoteConfig),
                        PhotoUploadErrorPresenter(state::postValue, resources)
                    ),
                    defaultDispatcher
                )
            }
            UploadViewModel::class.java -> UploadViewModel(membersService, defaultDispatcher)
            PhotoListViewModel::class.java -> PhotoListViewModel(membersService, defaultDispatcher)
            AnnounceViewModel::class.java -> AnnounceViewModel(defaultDispatcher, store, membersService)
            PutAnnounceViewModel::class.java -> PutAnnounceViewModel(defaultDispatcher, store)
            MultiPromptTypeViewModel::class.java -> MultiPromptTypeViewModel(defaultDispatcher, remoteConfig, membersService, MutableLiveData())
            PromptViewModel::class.java -> PromptViewModel(MutableLiveData(), MutableLiveData(), InputTextCleaner(), store, defaultDispatcher, membersService)
            AccountViewModel::class.java -> AccountViewModel(defaultDispatcher, accountService)
            VerticalVisibilityViewModel::class.java -> VerticalVisibilityViewModel(verticalService, defaultDispatcher)
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        }
        return viewModel as T
    }
}
