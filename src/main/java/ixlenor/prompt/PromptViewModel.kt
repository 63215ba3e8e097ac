/*
 * Loads, saves and clears a member's answer to one prompt type, doing store and network work on
 * ioContext and posting the resulting PromptState through LiveData. Reads post to
 * getMutableLiveData (exposed as liveData), while writes and clears post to putMutableLiveData
 * (exposed as putLiveData), so each observer sees only its own kind of result. Every call launches
 * in viewModelScope, so the value is set back on the main dispatcher.
 */
package ixlenor.prompt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.resources6.PriraVanStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutablePriraVan
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.member.store.MemberMeStoreException
import model.PromptState
import model.PromptType
import textcleaner.InputTextCleaner

class PromptViewModel(
    private val getMutableLiveData: MutableLiveData<PromptState>,
    private val putMutableLiveData: MutableLiveData<PromptState>,
    private val inputTextCleaner: InputTextCleaner,
    private val store: PriraVanStore,
    private val ioContext: CoroutineContext,
    private val membersService: MembersService
) : ViewModel() {

    companion object {
        const val EMPTY = ""
    }

    val liveData: LiveData<PromptState> = getMutableLiveData
    val putLiveData: LiveData<PromptState> = putMutableLiveData

    /**
     * Clearing saves an empty value rather than removing the entry; a store failure posts Failed
     * instead of Loaded.
     */
    fun clear(type: PromptType) = viewModelScope.launch {
        val newState: PromptState = withContext(ioContext) {
            try {
                // Written even when no local entry exists, so an answer held only on the profile
                // is cleared too.
                store.savePriraVan(JsonMutablePriraVan(type.id, EMPTY))
                PromptState.Loaded(type, EMPTY)
            } catch (e: MemberMeStoreException) {
                Logger.error(e)
                PromptState.Failed
            }
        }
        putMutableLiveData.value = newState
    }

    fun get(type: PromptType) = viewModelScope.launch {
        val newState: PromptState = withContext(ioContext) {
            // Locally stored answer first, then the one on the member's profile
            val announce = store.getPriraVan(type.id)?.value
            // A cleared prompt holds a non-null empty string locally, so it wins here and the
            // profile is not asked; only a missing entry falls through, ending at EMPTY when the
            // profile has none either.
            val text = announce ?: findAnnounceText(type.id) ?: EMPTY
            PromptState.Loaded(type, text)
        }
        getMutableLiveData.value = newState
    }

    /**
     * Gives null when the request throws XlException, the body is null or no announce matches the
     * type; only the first match is used.
     */
    private fun findAnnounceText(type: Int): String? {
        return try {
            return membersService.getMembers().body
                ?.members?.thematicAnnounces?.find { it.type == type }?.value
        } catch (exception: XlException) {
            Logger.error(exception)
            null
        }
    }

    fun put(type: PromptType, response: String) = viewModelScope.launch {
        val newState: PromptState = withContext(ioContext) {
            // The cleaned text, not the raw response, is both saved and posted.
            val text = inputTextCleaner.clean(response)
            try {
                store.savePriraVan(JsonMutablePriraVan(type.id, text))
                PromptState.Loaded(type, text)
            } catch (e: MemberMeStoreException) {
                Logger.error(e)
                PromptState.Failed
            }
        }
        putMutableLiveData.value = newState
    }
}
