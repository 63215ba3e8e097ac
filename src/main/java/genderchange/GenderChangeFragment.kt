package genderchange

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRouter
import app.tracker.EventTracker
import com.google.android.material.snackbar.Snackbar
import genderchange2.GenderChangeAdapter
import genderchange2.GenderChangeViewData
import remoteconfig.RemoteConfigProvider

/**
 * Change gender (account/change-gender): the member's gender and the gender searched, each a row
 * of chips of which one is checked, sent to customer care as a gender change request.
 */
class GenderChangeFragment(
    private val router: AppRouter,
    private val remoteConfigProvider: RemoteConfigProvider,
    private val eventTracker: EventTracker,
    private val genderChangeViewModelFactoryProvider: () -> GenderChangeViewModelFactory,
) : Fragment() {

    private val getGenderViewModel: GetGenderViewModel by viewModels { genderChangeViewModelFactoryProvider() }
    private val updateGenderViewModel: UpdateGenderViewModel by viewModels { genderChangeViewModelFactoryProvider() }

    private val genderAdapter = GenderChangeAdapter()
    private val genderSearchAdapter = GenderChangeAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(Resources2.Layouts.list_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(Resources2.Ids.list).adapter = genderAdapter
        view.findViewById<RecyclerView>(Resources2.Ids.second_list).adapter = genderSearchAdapter
        genderAdapter.onItemClick = { item, items -> genderAdapter.submitList(items.checking(item)) }
        genderSearchAdapter.onItemClick = { item, items -> genderSearchAdapter.submitList(items.checking(item)) }
        view.findViewById<Button>(Resources2.Ids.list_button).setOnClickListener { sendRequest() }

        getGenderViewModel.state.observe(viewLifecycleOwner) { state ->
            if (state is GenderState.Success) {
                genderAdapter.submitList(state.gender)
                genderSearchAdapter.submitList(state.genderSearch)
            }
        }
        updateGenderViewModel.state.observe(viewLifecycleOwner) { result ->
            val message = if (result == GenderResult.Success) R.string.gender_change_sent else R.string.gender_change_error
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
        }
        getGenderViewModel.fetchGenders()
    }

    /** Only with a checked gender and a checked gender searched; "both" is sent as both genders. */
    private fun sendRequest() {
        val gender = genderAdapter.currentList.firstOrNull { it.isChecked }?.key ?: return
        val genderSearch = genderSearchAdapter.currentList.firstOrNull { it.isChecked }?.key ?: return
        eventTracker.reportEvent(GENDER_CHANGE_CATEGORY, "send", "$gender/$genderSearch")
        updateGenderViewModel.postGenderChange(
            gender,
            if (genderSearch == GetGenderViewModel.MALE_FEMALE) listOf(GetGenderViewModel.MALE, GetGenderViewModel.FEMALE)
            else listOf(genderSearch)
        )
    }

    /** The list with only [item] checked. */
    private fun List<GenderChangeViewData>.checking(item: GenderChangeViewData) =
        map { it.copy(isChecked = it.key == item.key, isRemoteValue = it.isRemoteValue) }

    private companion object {
        const val GENDER_CHANGE_CATEGORY = "GenderChange"
    }
}
