/*
 * Loads the GALBEZA category of members from MembersStore on the io context. It maps them with the
 * injected mapper, using the quota's next renewal time and a selected id, and publishes Empty,
 * Content or Initial into the LiveData exposed as state. selectByIndex only has an effect once a
 * load has produced Content. It records the chosen member's aboId, which later loads hand to the
 * mapper.
 */
package selection.viewmodel

import android.annotation.SuppressLint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import discovery.DiscoverCategory
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.one.profile.view.galbeza.selection.core.GalbeZaSelectionException
import galbeza.view.GalbeZaSelectionViewData
import galbeza.view.GalbeZaViewState
import java.time.OffsetDateTime
import kotlin.coroutines.CoroutineContext

@SuppressLint("NullSafeMutableLiveData")
class GalbeZaSelectionViewModel(
    private val mutableLiveData: MutableLiveData<GalbeZaViewState>,
    private val store: MembersStore,
    private val io: CoroutineContext,
    private val mapToViewData: (List<Member>, OffsetDateTime, String?) -> GalbeZaSelectionViewData
) : ViewModel() {

    /**
     * When set, this takes precedence over the id passed to load. Only selectByIndex sets it.
     */
    var selectedId : String? = null

    val state: LiveData<GalbeZaViewState> = mutableLiveData

    fun load(id : String? = null) {
        viewModelScope.launch {
            // setValue runs back on viewModelScope's main dispatcher after withContext returns.
            mutableLiveData.setValue(
                    try {
                        withContext(io) {
                            // If meta, quota or nextRenewal is null, a GalbeZaSelectionException
                            // is thrown and the catch below turns it into Initial.
                            store
                                    .getMembersByCategory(DiscoverCategory.GALBEZA)
                                    .let { membersResult ->
                                        val nextRenewal = { membersResult.meta?.quota?.nextRenewal
                                                ?: throw GalbeZaSelectionException("nextRenewal cannot be null") }()
                                        mapToViewData(
                                                membersResult.members,
                                                nextRenewal,
                                                selectedId ?: id
                                        ).let {
                                            // Emptiness is judged on the mapped view data, so the
                                            // mapper can filter members out and still yield Empty.
                                            if (it.members.isEmpty()) GalbeZaViewState.Empty(nextRenewal)
                                            else GalbeZaViewState.Content(it)
                                        }
                                    }
                        }
                    } catch (e: MembersStore.MembersStoreException) {
                        // Store failures and a missing renewal both log and fall back to Initial.
                        // Other exceptions are not caught here.
                        Logger.error(e)
                        GalbeZaViewState.Initial
                    } catch (e: GalbeZaSelectionException) {
                        Logger.error(e)
                        GalbeZaViewState.Initial
                    }
            )
        }
    }

    /**
     * Returns null and changes nothing unless state holds Content. The index is not range-checked
     * here, and the new selection shows only on the next load.
     */
    fun selectByIndex(index : Int) =
        (state.value as? GalbeZaViewState.Content)?.viewData?.members?.get(index)?.let { selectedId = it.aboId }
}
