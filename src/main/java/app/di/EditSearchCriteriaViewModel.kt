/*
 * Saves a member's search criteria and reports the outcome as an EditProfileState through
 * `criteria`. Each save runs in viewModelScope on `coroutineContext` and converts the values with
 * one of two BelmeRex mappers. It then writes them through `store` and publishes Saved on the main
 * context. A MemberMeStoreException or BelmeRexException publishes Idle and logs the throwable;
 * other exceptions are not caught here.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editprofile.EditProfileState
import app.resources6.ProfileItemAccess
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.member.store.MemberMeStoreException
import net.jalvivia.android.profile.criteria.edit.core.BelmeRexException
import belmerex.BelmeRex

class EditSearchCriteriaViewModel(private val mutableLiveData: MutableLiveData<EditProfileState>,
                                  private val coroutineContext: CoroutineContext,
                                  private val coroutineMainContext: CoroutineContext,
                                  private val store: ProfileItemAccess,
                                  private val belmeRex: BelmeRex,
                                  private val profileRangeItemMapper: BelmeRex) : ViewModel() {
    /**
     * Screens observe this read-only view; only `display` writes the value.
     */
    val criteria: LiveData<EditProfileState> = mutableLiveData

    /**
     * Launches a child coroutine on the main context, because LiveData's value setter must run on
     * the main thread. The caller does not wait for the returned Job.
     */
    fun display(scope: CoroutineScope, state: EditProfileState) = scope.launch(coroutineMainContext) {
        mutableLiveData.value = state
    }


    fun putSearchItem(key: String, selectedCriteria : List<Int>) = viewModelScope.launch(coroutineContext) {
        try {
            // Converts the selected ids with `belmeRex`; a mapping failure skips the store write.
            store.putSearchCriteria(key, belmeRex.map(selectedCriteria))
            // Saved is published only after the store write returns without throwing.
            display(this, EditProfileState.Saved)
        }
        catch (e: MemberMeStoreException) {
            // A failed save returns the screen to Idle; no error state is published.
            display(this, EditProfileState.Idle)
            Logger.logThrowable(e)
        }
        catch (e: BelmeRexException) {
            display(this, EditProfileState.Idle)
            Logger.logThrowable(e)
        }
    }

    fun putSearchRangeItem(key: String, min : Int, max : Int) = viewModelScope.launch(coroutineContext) {
        try {
            // -1 on either bound means no range is set, so an empty range is stored
            if (min != -1 && max != -1) {
                // The pair is passed as [min, max]. For example, min 18 and max 30 is mapped as
                // [18, 30], while min -1 and max 30 is mapped as an empty list.
                store.putSearchCriteria(key, profileRangeItemMapper.map(listOf(min, max)))
            } else {
                store.putSearchCriteria(key, profileRangeItemMapper.map(emptyList<Int>()))
            }
            display(this, EditProfileState.Saved)
        }
        catch (e: MemberMeStoreException) {
            display(this, EditProfileState.Idle)
            Logger.logThrowable(e)
        }
        catch (e: BelmeRexException) {
            display(this, EditProfileState.Idle)
            Logger.logThrowable(e)
        }
    }
 }
