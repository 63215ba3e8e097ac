package app.analytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.tracker.EventTracker
import contact.filter.store.ContactFiltersViewModel
import contactfilter2.ContactFilterViewModel
import filters.FiltersAction
import filters2.FiltersState

/**
 * The contact filter screen of members who are not in the eligibility modes: four switches (relation
 * type, age range, country, profile picture) loaded from the backend and saved together.
 */
class ContactFilterComponent(
    private val router: AppRouter,
    private val tracker: EventTracker,
    viewModelProvider: () -> ViewModelProvider.Factory
) : Fragment(R.layout.contact_filter_component) {

    private val filtersViewModel: ContactFiltersViewModel by viewModels(factoryProducer = viewModelProvider)
    private val updateViewModel: ContactFilterViewModel by viewModels(factoryProducer = viewModelProvider)

    private val View.relationType get() = findViewById<Switch>(R.id.contact_filter_relation_type)
    private val View.age get() = findViewById<Switch>(R.id.contact_filter_age)
    private val View.country get() = findViewById<Switch>(R.id.contact_filter_country)
    private val View.profilePicture get() = findViewById<Switch>(R.id.contact_filter_profile_picture)
    private val View.message get() = findViewById<TextView>(R.id.contact_filter_message)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        filtersViewModel.liveData.observe(viewLifecycleOwner) { show(view, it) }
        updateViewModel.filters.observe(viewLifecycleOwner) {
            view.message.text = when (it) {
                is FiltersState.Idle -> getString(R.string.contact_filter_snackbar_success)
                is FiltersState.Error -> it.message
            }
        }
        view.findViewById<View>(R.id.contact_filter_save).setOnClickListener {
            tracker.reportEvent("ContactFilter", "Save_Tap")
            updateViewModel.updateFilters(
                view.relationType.isChecked,
                view.age.isChecked,
                view.country.isChecked,
                view.profilePicture.isChecked
            )
        }
        filtersViewModel.loadFilters()
    }

    private fun show(view: View, action: FiltersAction) {
        val loaded = action is FiltersAction.ContactFilters
        listOf<View>(view.relationType, view.age, view.country, view.profilePicture, view.findViewById(R.id.contact_filter_save))
            .forEach { it.isEnabled = loaded }
        when (action) {
            is FiltersAction.ContactFilters -> with(action.filters) {
                view.relationType.isChecked = relationship
                view.age.isChecked = age
                view.age.text = ageRangeDescription
                view.country.isChecked = country
                view.profilePicture.isChecked = photo
                view.message.text = null
            }
            is FiltersAction.LoadFailed -> view.message.text = getString(R.string.contact_filter_snackbar_error)
            is FiltersAction.Unavailable -> view.message.text = getString(R.string.contact_filter_subscribe_info_pass)
        }
    }
}
