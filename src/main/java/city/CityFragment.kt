package city

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.location2.LocationViewModel
import app.location2.result.LocationResult
import app.navigation.AppRouter
import app.navigation.IntentFactory.PlaceSearchExtras
import app.tracker.EventTracker
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.regFormViewModel
import net.jalvivia.android.reg.form.observeAnswers
import net.jalvivia.android.reg.form.showNextStep
import regform.LocationData
import regform.RegFormTracking
import regform.binding.ButtonsQuestionBinding

/**
 * City step: the place search screen (eventNavigation's SEARCH_PLACE intent) returns a place, whose
 * place id the server resolves; both are stored in the form.
 */
class CityFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: LocationViewModel by viewModels { viewModelFactory() }

    private val placeSearch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            val location = LocationData(
                id = data.getStringExtra(PlaceSearchExtras.PLACE_ID_EXTRA),
                name = data.getStringExtra(PlaceSearchExtras.CITY_SHORT_STRING_EXTRA),
                latitude = data.getDoubleExtra(PlaceSearchExtras.LAT_EXTRA, 0.0),
                longitude = data.getDoubleExtra(PlaceSearchExtras.LNG_EXTRA, 0.0),
                providerName = data.getStringExtra(PlaceSearchExtras.PLACE_PROVIDER_EXTRA),
            )
            regFormViewModel().setLocation(location)
            viewModel.getPlaceId(location.id.orEmpty(), location.latitude, location.longitude, location.providerName)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = ButtonsQuestionBinding.inflate(inflater, container, false)
        binding.questionLayout.setQuestionMessage(linkedMapOf(getString(R.string.regform_city_question) to false))
        binding.firstButton.setText(R.string.regform_city_choose)
        binding.secondButton.visibility = View.GONE
        binding.firstButton.setOnClickListener { placeSearch.launch(router.eventNavigation.createPlaceSearchIntent()) }
        observeAnswers(viewModel.liveData) { result ->
            when (result) {
                is LocationResult.Success -> {
                    regFormViewModel().setPlaceId(result.placeId)
                    showNextStep()
                }
                is LocationResult.Error -> binding.questionLayout.setErrorMessage(getString(R.string.regform_error_occurred))
            }
        }
        if (savedInstanceState == null) appTracker.reportEvent(RegFormTracking.SignupEvents.formName, RegFormTracking.RegFormEvents.cityStart)
        return binding.root
    }
}
