/*
 * Builds ProfileGalleryViewModel together with its whole loading chain. One MutableLiveData is
 * created per view model and shared by both ends: the view model exposes it as pictures, and the
 * presenter posts each state into it. The interactor gets that presenter plus a repository that
 * holds both the user and the member gallery repositories. Both of those repositories use the same
 * members service and build their own picture parser.
 */
package app.di

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.coroutines.DispatcherProvider
import app.editprofile.ProfileGalleryPresenter
import app.editprofile.ProfileGalleryState
import app.repository.MemberProfileGalleryRepositoryImpl
import app.repository.SwitchingProfileGalleryRepository
import app.repository.UserProfileGalleryRepositoryImpl
import net.jalvivia.android.api.xl.services.MembersService
import profile.edit.ProfileGalleryAction
import profile.edit.ProfileGalleryInteractor
import profile.pictures.ProfilePicturesParserImpl
import remoteconfig.RemoteConfigProvider

class ProfileGalleryViewModelFactory(private val membersService: MembersService, private val executorFactory: DispatcherProvider, private val remoteConfig: RemoteConfigProvider): ViewModelProvider.Factory {

    /**
     * Only ProfileGalleryViewModel is supported; any other class throws IllegalArgumentException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when(modelClass) {
            ProfileGalleryViewModel::class.java -> {
                createViewModel() as T
            }
            else -> throw IllegalArgumentException("cannot build $modelClass")
        }
    }

    fun createViewModel(): ProfileGalleryViewModel {
        val liveData = MutableLiveData<ProfileGalleryState>()
        // defaultDispatcher is the background pool's dispatcher, so requestGallery runs off the
        // main thread.
        return ProfileGalleryViewModel(coroutineContext = executorFactory.defaultDispatcher(), interactor = createInteractor(liveData), pictures = liveData)
    }

    fun createInteractor(liveData: MutableLiveData<ProfileGalleryState>): ProfileGalleryAction {
        // postValue hands the state over to the main thread; if several states are posted before
        // it runs, only the last one is delivered.
        val presenter = ProfileGalleryPresenter(view = {
            liveData.postValue(it)
        })
        // Each parser turns a picture into its link via getFullLink.
        val membersRepository = UserProfileGalleryRepositoryImpl(membersService = membersService, profilePicturesParser = ProfilePicturesParserImpl(remoteConfig = remoteConfig) { it.getFullLink() })
        val memberRepository = MemberProfileGalleryRepositoryImpl(membersService = membersService, profilePicturesParser = ProfilePicturesParserImpl(remoteConfig = remoteConfig) { it.getFullLink() })
        // Receives both repositories; which one serves a request is decided inside it.
        val repository = SwitchingProfileGalleryRepository(userProfileGalleryRepository = membersRepository, memberProfileGalleryRepository = memberRepository)
        return ProfileGalleryInteractor(presenter = presenter, repository = repository)
    }

}
