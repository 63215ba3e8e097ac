package verticalvisibility

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.VerticalVisibilityApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody
import kotlin.coroutines.CoroutineContext

/** Shows or hides the member's profile on the brand's other sites (its verticals). */
class VerticalVisibilityViewModel(
    private val verticalService: VerticalVisibilityApi,
    private val ioContext: CoroutineContext
) : ViewModel() {

    private val saved = MutableLiveData<Boolean>()

    /** True once the choice is saved, false when the call failed. */
    val updated: LiveData<Boolean> = saved

    fun update(visibilities: JsonVerticalVisibilitiesUpdateBody) {
        viewModelScope.launch {
            saved.value = withContext(ioContext) {
                try {
                    verticalService.putVerticalVisibilities(visibilities).isSuccessful
                } catch (e: XlException) {
                    Logger.error(e)
                    false
                }
            }
        }
    }
}
