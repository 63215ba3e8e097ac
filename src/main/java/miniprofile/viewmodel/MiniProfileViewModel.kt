/*
 * Loads a member's mini profile and publishes the result as a ViewState through LiveData. load
 * fetches the member on the injected io context with a fixed field list, maps it with
 * mapToViewData, then sets the state back in the viewModelScope coroutine, outside io. An
 * unsuccessful response, a missing member, an XlException or an IllegalArgumentException all end
 * as Empty, and the two exceptions are logged first.
 */
package miniprofile.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import util.ArrayJoiner
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.services.MembersService
import kotlin.coroutines.CoroutineContext

class MiniProfileViewModel(
    val mutableLiveData: MutableLiveData<ViewState>,
    val membersService: MembersService,
    val io: CoroutineContext,
    val mapToViewData: (Member) -> MiniProfileViewData
) : ViewModel() {

    companion object {
        /**
         * Field selectors sent with every member request; the pictures entry embeds the medium and
         * small formats joined by ArrayJoiner.
         */
        val fieldNames: List<String> = listOf(
            "profile(city)",
            "online",
            "pictures(${ArrayJoiner.join(Picture.mediumXnFormats, Picture.smallXnFormats)})",
            "thematic_announces",
            "announce",
            "right(premium)",
            "audios",
            "has_exchanged_super_message",
            "verified_profile"
        )
    }

    /**
     * The same instance as mutableLiveData, exposed read-only, so values set in load reach
     * observers.
     */
    val liveData : LiveData<ViewState> = mutableLiveData

    fun load(aboId: String) {
        viewModelScope.launch {
            val viewState = try {
                withContext(io) {
                    val member = membersService.getMember3(aboId, fieldNames)
                    when {
                        member.isSuccessful -> {
                            // A null body or member short-circuits the chain to Empty.
                            member.body?.member?.let { mapToViewData(it) }?.let {
                                ViewState.Success(it)
                            } ?: ViewState.Empty
                        }
                        else -> ViewState.Empty
                    }
                }
            } catch (xlException: XlException) {
                Logger.error(xlException)
                ViewState.Empty
            } catch (illegalArgumentException: IllegalArgumentException) {
                Logger.error(illegalArgumentException)
                ViewState.Empty
            }

            // Uses value, which must be set on the main thread; this line runs after withContext
            // returns, back on viewModelScope's main dispatcher.
            mutableLiveData.value = viewState
        }
    }
}
