package miniprofile.viewmodel

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.navigation.Router
import app.selection.AnalyticsEvents.PageEvents
import app.selection.AnalyticsEvents.SelectionEvents
import app.tracker.EventTracker
import coil.load
import galbeza.R

/**
 * One member of the super message selection: loads the member of its aboId argument through
 * [MiniProfileViewModel] and shows their photo (or placeholder), their name and the line under it.
 */
class MiniProfileFragment(
    private val appTracker: EventTracker,
    private val router: Router,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment(R.layout.mini_profile_fragment) {

    companion object {
        private const val ABO_ID = "aboId"

        fun argumentsFor(aboId: String) = bundleOf(ABO_ID to aboId)
    }

    private val viewModel by lazy { ViewModelProvider(this, viewModelFactory())[MiniProfileViewModel::class.java] }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) {
                // Her photo, or her placeholder while it loads, when she has none or it fails to load.
                view.findViewById<ImageView>(R.id.mini_profile_picture).load(state.viewData.picture) {
                    placeholder(state.viewData.placeholder)
                    error(state.viewData.placeholder)
                    fallback(state.viewData.placeholder)
                }
                view.findViewById<TextView>(R.id.mini_profile_name).text = state.viewData.name
                view.findViewById<TextView>(R.id.mini_profile_under_name).text = state.viewData.underName
                appTracker.reportEvent(PageEvents.galbeZa, SelectionEvents.selectionProfilCardDisplay)
            }
        }
        viewModel.load(requireArguments().getString(ABO_ID)!!)
    }
}
