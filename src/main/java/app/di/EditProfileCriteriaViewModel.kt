/*
 * Saves edited profile criteria and reports the outcome as an EditProfileState on a LiveData. Each
 * put method launches in viewModelScope on coroutineContext, maps the chosen values through a
 * BelmeRex mapper, writes them with store.putProfileCriteria under the given key, then passes a
 * state to display, which sets it on coroutineMainContext. A store or mapper exception produces
 * Idle plus a log entry instead of Saved.
 */
package app.di

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editprofile.EditProfileState
import logging.Logger
import app.resources6.ProfileItemStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.jalvivia.android.member.store.MemberMeStoreException
import net.jalvivia.android.profile.criteria.edit.core.BelmeRexException
import belmerex.BelmeRex
import kotlin.coroutines.CoroutineContext

class EditProfileCriteriaViewModel(
    private val mutableLiveData: MutableLiveData<EditProfileState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val store: ProfileItemStore,
    private val belmeRex: BelmeRex,
    private val profileRangeItemMapper: BelmeRex
) : ViewModel() {

    val liveData: LiveData<EditProfileState> get() = mutableLiveData

    /**
     * Launches a child of the given scope, so the job returned by a put method completes only
     * after the state is set, and the LiveData value setter runs on the main context it needs.
     */
    private fun display(scope: CoroutineScope, state: EditProfileState): Job {
        return scope.launch(coroutineMainContext) {
            mutableLiveData.value = state
        }
    }

    fun putProfileItem(key: String, selectedCriteria: List<Int>): Job {
        return viewModelScope.launch(coroutineContext) {
            try {
                store.putProfileCriteria(key, belmeRex.map(selectedCriteria))
                // Saved is published only after putProfileCriteria returns without throwing.
                display(this, EditProfileState.Saved)
            } catch (e: MemberMeStoreException) {
                // Only these two exception types are caught here; any other failure propagates out
                // of the launched coroutine and no state is published.
                display(this, EditProfileState.Idle)
                Logger.log(e)
            } catch (e: BelmeRexException) {
                display(this, EditProfileState.Idle)
                Logger.log(e)
            }
        }
    }

    fun putProfileRangeItem(key: String, minValue: Int, maxValue: Int): Job {
        return viewModelScope.launch(coroutineContext) {
            try {
                // -1 marks an unset bound; the range is then saved as empty
                if (minValue == -1 || maxValue == -1) {
                    // For minValue -1 and maxValue 30 this branch runs, so the valid bound is
                    // discarded as well.
                    store.putProfileCriteria(key, profileRangeItemMapper.map(listOf()))
                } else {
                    // For 18 and 30 the list is [18, 30], with the minimum first, before the range
                    // mapper converts it.
                    val selectedRange = listOf(minValue, maxValue)
                    store.putProfileCriteria(key, profileRangeItemMapper.map(selectedRange))
                }

                display(this, EditProfileState.Saved)
            } catch (e: MemberMeStoreException) {
                display(this, EditProfileState.Idle)
                Logger.log(e)
            } catch (e: BelmeRexException) {
                display(this, EditProfileState.Idle)
                Logger.log(e)
            }
        }
    }
}
