package photolist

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

/** Loads the photos the member already has, for the redesigned photo step. */
class PhotoListViewModel(
    private val membersService: MembersService,
    private val ioContext: CoroutineContext
) : ViewModel() {

    private val mutableState = MutableLiveData<PhotoListState>()

    val state: LiveData<PhotoListState> = mutableState

    fun load() {
        viewModelScope.launch {
            mutableState.value = withContext(ioContext) {
                try {
                    val (main, extra) = membersService.getMembers().body?.members?.pictures.orEmpty().partition { it.isMain }
                    PhotoListState.Loaded(main.firstOrNull()?.getFullLink()?.href, extra.mapNotNull { it.getFullLink()?.href })
                } catch (e: XlException) {
                    Logger.error(e)
                    PhotoListState.Error
                }
            }
        }
    }
}
