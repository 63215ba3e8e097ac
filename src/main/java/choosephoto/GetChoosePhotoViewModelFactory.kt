/*
 * Builds the view models of the choose photo flow for a ViewModelProvider. Each one is wired from
 * the injected modules, the members service and the dispatchers. create compares the requested
 * class by equality and hands off to one private builder per supported type, and every builder
 * takes its default dispatcher from the DispatcherProvider.
 */
package choosephoto

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.choosephoto.dialog.PhotoListViewModel
import app.coroutines.DispatcherProvider
import choosephoto.mainphoto.SetAsMainPhotoViewModel
import deletephoto.DeletePhotoModule
import deletephoto.DeletePhotoViewModel
import net.jalvivia.android.api.xl.services.MembersService

class GetChoosePhotoViewModelFactory(
    private val choosePhotoModule: PhotoListViewModel,
    private val deletePhotoModule: DeletePhotoModule,
    private val executorFactory: DispatcherProvider,
    private val membersService: MembersService,
) : ViewModelProvider.Factory {
    /**
     * The cast back to T is unchecked but holds, because each branch builds exactly the class it
     * matched. Any class not listed, including a subclass of a listed one, throws
     * IllegalArgumentException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        when (modelClass) {
            GetProfilePicturesViewModel::class.java -> createProfilePicturesViewModel()
            DeletePhotoViewModel::class.java -> createDeletePhotoViewModel()
            SetAsMainPhotoViewModel::class.java -> createSetAsMainPhotoViewModel()
            else -> throw IllegalArgumentException("Cannot build view model: $modelClass")
        } as T

    private fun createDeletePhotoViewModel() =
        DeletePhotoViewModel(
            deletePhotoModule.state,
            deletePhotoModule.interactor,
            executorFactory.defaultDispatcher()
        )

    private fun createProfilePicturesViewModel() =
        GetProfilePicturesViewModel(
            liveData = choosePhotoModule.liveData,
            interactor = choosePhotoModule.listCore,
            coroutineContext = executorFactory.defaultDispatcher(),
        )

    /**
     * Unlike the other builders, this one also passes the main dispatcher alongside the default
     * one.
     */
    private fun createSetAsMainPhotoViewModel() = SetAsMainPhotoViewModel(
        membersService,
        executorFactory.defaultDispatcher(),
        executorFactory.mainDispatcher()
    )
}
