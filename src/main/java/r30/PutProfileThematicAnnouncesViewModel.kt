/*
 * Saves one text value under an id through the injected store and reports Success or Error as live
 * data. The raw input goes through the text cleaner before it is wrapped in the request object.
 * The store call runs on the injected background context. The state is set from a child coroutine
 * on the main context, following the same pattern as the other view models here.
 */
package r30

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutablePriraVan
import net.jalvivia.android.member.store.MemberMeStoreException
import app.resources6.PriraVanStore
import textcleaner.InputTextCleaner
import kotlin.coroutines.CoroutineContext

class PutProfileThematicAnnouncesViewModel(
    private val mutableLiveData: MutableLiveData<PutPriraVanState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val store: PriraVanStore,
    private val inputTextCleaner: InputTextCleaner
) : ViewModel() {

    val result : LiveData<PutPriraVanState>
        get() = mutableLiveData

    private fun postResult(coroutineScope: CoroutineScope,state: PutPriraVanState) =
        coroutineScope.launch (coroutineMainContext) { mutableLiveData.value = state }

    fun putPriraVan(
        id : Int,
        priraVanValue :String
    ) = viewModelScope.launch (coroutineContext) {
        // Only MemberMeStoreException is mapped to Error. Any other exception leaves result
        // unchanged and ends the returned job exceptionally.
        try {
            store.savePriraVan(
                JsonMutablePriraVan(
                    id,
                    inputTextCleaner.clean(priraVanValue))
            )
            // Reached only when savePriraVan returns without throwing.
            postResult(this, PutPriraVanState.Success)
        } catch (e: MemberMeStoreException) {
            Logger.error(e)
            postResult(this, PutPriraVanState.Error)
        }
    }
}
