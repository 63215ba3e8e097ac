/*
 * Maps the selected criteria ids to a profile and stores it under the fixed key on ioContext, then
 * reports the outcome to a callback from the view model's scope.
 */
package criteria.put

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.member.store.MemberMeStoreException
import net.jalvivia.android.profile.criteria.edit.core.BelmeRexException
import belmerex.BelmeRex

class PutCriteriaViewModel(
    private val ioContext: CoroutineContext,
    private val putCriteria: PutCriteriaRepository,
    private val mapper: BelmeRex,
    private val key: String
) : ViewModel() {

    companion object {
        const val VERSION = 0
    }

    fun put(selectedCriteria: List<Int>, display: (PutState) -> Unit = {}) {
        viewModelScope.launch {
            try {
                // Both the mapping and the repository call run on ioContext, so a failure from
                // either reaches the catch blocks below.
                withContext(ioContext) {
                    // An empty selection is sent as a single 0 entry
                    putCriteria.put(
                        key = key,
                        profile = mapper.map(selectedCriteria.takeIf { it.isNotEmpty() } ?: listOf(0))
                    )
                }
                // Reached only when put returns normally, once withContext has resumed in
                // viewModelScope.
                display(PutState.Success)
            } catch (e: MemberMeStoreException) {
                // Only these two exception types become Failure; any other exception escapes the
                // coroutine.
                display(PutState.Failure)
            } catch (e: BelmeRexException) {
                display(PutState.Failure)
            }
        }
    }

}
