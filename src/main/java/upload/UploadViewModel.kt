package upload

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import kotlin.coroutines.CoroutineContext

/** Loads the photos the member already has, for the photo step. */
class UploadViewModel(
    private val membersService: MembersService,
    private val ioContext: CoroutineContext
) : ViewModel() {

    private val mutableState = MutableLiveData<UploadState>()

    val state: LiveData<UploadState> = mutableState

    fun load() {
        viewModelScope.launch {
            mutableState.value = withContext(ioContext) {
                try {
                    val pictures = membersService.getMembers().body?.members?.pictures.orEmpty()
                    val (main, others) = pictures.partition { it.isMain }
                    UploadState.Success(
                        main.firstOrNull()?.getFullLink()?.href,
                        others.mapNotNull { it.getFullLink()?.href }
                    )
                } catch (e: XlException) {
                    Logger.error(e)
                    UploadState.Error
                }
            }
        }
    }
}
