/*
 * Lets the user search for places and hands the chosen one back to the calling screen as its
 * activity result. Typed text is debounced on a main-thread Handler, and each delayed search goes
 * to the view model. The view model's state LiveData feeds handleState, which shows one of three
 * panels: the result list, the no-results view or the error layout. pendingRunnable holds the
 * single scheduled search, and both the text watcher and onPause cancel it. Picking a row in the
 * adapter calls onPlaceSelected, which packs the place into intent extras and finishes.
 */
package net.jalvivia.android.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import net.jalvivia.android.algolia.databinding.AlgoliaSearchBinding
import net.jalvivia.android.api.xl.services.AlgoliaPlacesService
import net.jalvivia.android.api.xl.services.AlgoliaPlacesServiceProvider
import app.fragment.util.ViewHelper
import locator.ServiceLocator
import net.jalvivia.android.executor.TaskExecutor
import net.jalvivia.android.search.presentation.Place
import net.jalvivia.android.search.presentation.SearchState
import net.jalvivia.android.search.view.PlaceAdapter
import remoteconfig.RemoteConfig

class AlgoliaSearchActivity : AppCompatActivity(), PlaceAdapter.PlaceSelectionListener {
    /**
     * Created with the activity, so it is bound to the constructing thread's looper, and delayed
     * searches run there.
     */
    private val handler = Handler()
    /**
     * At most one debounced search is queued at a time, and a new keystroke replaces it.
     */
    private var pendingRunnable: Runnable? = null

    private lateinit var binding: AlgoliaSearchBinding
    private lateinit var layoutManager: LinearLayoutManager
    private lateinit var adapter: PlaceAdapter

    /**
     * Built on first use by viewModels(), which calls the factory only when no view model is
     * already stored for this activity.
     */
    private val viewModelFactory by lazy {
        val remoteConfig = ServiceLocator.get(RemoteConfig::class.java)
        val algoliaPlacesService: AlgoliaPlacesService = AlgoliaPlacesServiceProvider.get()
        AlgoliaSearchViewModelFactory(
            repository = AlgoliaSearchRepository(remoteConfig, algoliaPlacesService),
            taskExecutor = ServiceLocator.get(TaskExecutor::class.java)
        )
    }

    private val viewModel: AlgoliaSearchViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlgoliaSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        viewModel.state.observe(this) { state -> handleState(state) }

        layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(
            binding.cityRecyclerView.context,
            layoutManager.orientation
        )
        binding.cityRecyclerView.layoutManager = LinearLayoutManager(this)
        binding.cityRecyclerView.addItemDecoration(dividerItemDecoration)
        
        supportActionBar?.hide()

        // The adapter starts empty, and showResults later swaps in each result list.
        val places: MutableList<Place> = mutableListOf()
        adapter = PlaceAdapter(places, this)
        binding.cityRecyclerView.adapter = adapter
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    // This cancels the earlier search before scheduling a new one. For example,
                    // "pa" at t=0 and "par" at t=100 ms give a single search for "par" at t=400
                    // ms. Text shorter than 2 characters only cancels, so the last results stay on
                    // screen.
                    pendingRunnable?.let { handler.removeCallbacks(it) }
                    if (it.length >= 2) {
                        val workRunnable = Runnable {
                            viewModel.search(s.toString())
                        }
                        handler.postDelayed(workRunnable, 300)
                        pendingRunnable = workRunnable
                    }
                }
            }
        })
        binding.backButton.setOnClickListener { finish() }
        // The button skips the debounce and the length check, so it searches any text at once,
        // even empty text.
        binding.searchButton.setOnClickListener {
            viewModel.search(binding.searchInput.text.toString())
        }
        // The observer is already registered, so the state from this empty query reaches
        // handleState.
        viewModel.search("")
    }

    override fun onPause() {
        super.onPause()
        ViewHelper.hideKeyboard(binding.searchInput)
        // This stops a queued search from firing while the screen is paused; nothing reschedules
        // it on resume.
        pendingRunnable?.let { handler.removeCallbacks(it) }
    }

    override fun onPlaceSelected(place: Place) {
        val intentResult = Intent().apply {
            // The caller reads these keys. The combined string reads like "Paris, France".
            putExtra("place_search.extras.city_string", "${place.city}, ${place.country}")
            putExtra("place_search.extras.city_short_string", place.shortName)
            putExtra("place_search.extras.lat", place.lat)
            putExtra("place_search.extras.lng", place.lng)
            putExtra("place_search.extras.id", place.id)
        }
        setResult(Activity.RESULT_OK, intentResult)
        finish()
    }

    /**
     * Each branch shows exactly one of the three views and hides the other two.
     */
    private fun handleState(state: SearchState) {
        when (state) {
            is SearchState.Results -> showResults(state.places)
            is SearchState.NoResults -> showNoResults()
            is SearchState.Error -> showError()
        }
    }

    private fun showError() {
        binding.noResultAlgoliaView.visibility = View.GONE
        binding.algoliaErrorLayout.visibility = View.VISIBLE
        binding.cityRecyclerView.visibility = View.GONE
    }

    private fun showNoResults() {
        binding.noResultAlgoliaView.visibility = View.VISIBLE
        binding.algoliaErrorLayout.visibility = View.GONE
        binding.cityRecyclerView.visibility = View.GONE
    }

    private fun showResults(places: List<Place>) {
        binding.noResultAlgoliaView.visibility = View.GONE
        binding.algoliaErrorLayout.visibility = View.GONE
        binding.cityRecyclerView.visibility = View.VISIBLE
        adapter.setPlaces(places)
        // The whole list is redrawn because setPlaces replaces all rows.
        adapter.notifyDataSetChanged()
    }
}
