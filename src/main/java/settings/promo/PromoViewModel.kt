package settings.promo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.VerticalVisibilityApi
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.vertical.JsonVerticalVisibilitiesUpdateBody

/**
 * The brand's other sites (its verticals) that the member may be shown on and is not yet: the
 * settings' promotion offers them, and [accept] shows the profile on all of them.
 */
class PromoViewModel(
    private val ioContext: CoroutineContext,
    private val verticalService: VerticalVisibilityApi
) : ViewModel() {

    private val offered = MutableLiveData<List<String>>()
    val liveData: LiveData<List<String>> = offered

    fun load() {
        viewModelScope.launch {
            offered.value = withContext(ioContext) {
                try {
                    verticalService.getVerticalVisibilities().body.orEmpty()
                        .filter { it.eligibility && it.value != true }
                        .map { it.name }
                } catch (e: XlException) {
                    Logger.error(e)
                    emptyList()
                }
            }
        }
    }

    fun accept() {
        val sites = offered.value.orEmpty()
        viewModelScope.launch {
            val saved = withContext(ioContext) {
                try {
                    verticalService.putVerticalVisibilities(JsonVerticalVisibilitiesUpdateBody(
                        verticalVisibilitySenior = true.takeIf { SENIOR in sites },
                        verticalVisibilitySolo = true.takeIf { SOLO in sites }
                    )).isSuccessful
                } catch (e: XlException) {
                    Logger.error(e)
                    false
                }
            }
            if (saved) offered.value = emptyList()
        }
    }

    private companion object {
        const val SENIOR = "senior"
        const val SOLO = "solo"
    }
}
