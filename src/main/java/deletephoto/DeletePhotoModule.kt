/*
 * Wires photo deletion together: two repositories built from the services, a controller whose
 * callback posts each event into state, and an interactor combining them with the remote config.
 */
package deletephoto

import androidx.lifecycle.MutableLiveData
import api.endpoints.PictureApi
import deletephoto2.DeletePhotoInteractor
import deletephoto2.DeletePhotoInteractorImpl
import deletephoto3.MemberPhotoRepositoryImpl
import deletephoto3.DeletePhotoRepositoryImpl
import net.jalvivia.android.api.xl.services.MembersService
import photodelete.PhotoDeleteController
import photodelete.PhotoDeleteEvent
import remoteconfig.RemoteConfigProvider

/**
 * Delete photo module
 */
class DeletePhotoModule(
        private val membersService: MembersService,
        private val picturesService: PictureApi,
        private val remoteConfig: RemoteConfigProvider
) {

    val state = MutableLiveData<PhotoDeleteEvent>()
    /**
     * Declared after state, so state is already set when createInteractor runs; the controller's
     * lambda reads state on each call.
     */
    val interactor = createInteractor()

    private fun createInteractor(): DeletePhotoInteractor {
        val repository = MemberPhotoRepositoryImpl(membersService)
        val pictureRepository = DeletePhotoRepositoryImpl(picturesService)
        // postValue hands the event to the main thread, so the controller may emit from any
        // thread.
        val presenter = PhotoDeleteController { state.postValue(it) }
        return DeletePhotoInteractorImpl(
                repository,
                pictureRepository,
                presenter,
                remoteConfig
        )
    }

}
