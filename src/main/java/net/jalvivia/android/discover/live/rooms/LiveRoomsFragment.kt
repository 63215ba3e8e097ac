/*
 * Shows a horizontal carousel of live rooms when remote config enables it, and logs display,
 * scroll and tap events. It sets the list adapter, observes the view model's state, then asks for
 * rooms. A Carousel state fills and shows the container, and any other state hides it. Rooms open
 * through the router in the host activity, and the participants button opens the attendees screen.
 */
package net.jalvivia.android.discover.live.rooms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.live.rooms.databinding.FragmentLiveRoomsBinding
import net.jalvivia.android.discover.live.rooms.presentation.LiveRoomsState
import net.jalvivia.android.discover.live.rooms.ui.LiveRoomsAdapter
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker
import remoteconfig.RemoteConfig

@Suppress("LongParameterList")
class LiveRoomsFragment(
    private val appTracker: AppTracker,
    private val remoteConfig: RemoteConfig,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentLiveRoomsBinding>(FragmentLiveRoomsBinding::inflate) {

    /**
     * Created lazily on first access from the supplied factory and kept for the fragment's
     * lifetime.
     */
    private val viewModel: LiveRoomsViewModel by viewModels(factoryProducer = viewModelFactory)
    /**
     * Read once when the fragment object is built, so a later flag change applies only to new
     * instances; any result other than true picks the second name.
     */
    private val sourceName =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("live_area") == true) "audio_room_live" else "CylaRa"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When this flag isn't true, nothing is set up: the list gets no adapter, no state is
        // observed and no rooms load.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("live_room_hyperconnect_v2") == true) {
            binding.roomsList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            // The second callback argument is ignored, and the room is started from the host
            // activity through activity?, so the result goes to the activity and nothing starts
            // once the fragment is detached.
            binding.roomsList.adapter = LiveRoomsAdapter(
                appTracker,
                sourceName,
                { id, _ ->
                    // 1717 is the request code used when opening a live room
                    activity?.startActivityForResult(router.liveRoomNavigation.createRoomIntent(id), 1717)
                }
            )
            // The adapter must already be set when states arrive, because showCarousel reaches it
            // through the casting roomsAdapter getter.
            viewModel.getState().observe(viewLifecycleOwner) { stateChange ->
                onStateChanged(stateChange)
            }
            viewModel.loadLiveRooms()
            binding.discoverParticipantsCta.visibility = if (
                remoteConfig.getNamespace("feature-flip").getBoolean("live_room_participants") == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

    private fun onStateChanged(stateChange: LiveRoomsState) {
        when (stateChange) {
            is LiveRoomsState.Carousel -> showCarousel(stateChange)
            // Hidden and Empty are handled alike: both collapse the whole container.
            LiveRoomsState.Hidden -> hideCarousel()
            LiveRoomsState.Empty -> hideCarousel()
        }
    }

    private fun showCarousel(carousel: LiveRoomsState.Carousel) {
        binding.liveRoomsContainer.visibility = View.VISIBLE
        appTracker.trackEvent(
            sourceName,
            "CylaRa_Carrousel_Display"
        )
        binding.roomsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Logs only when a fling leaves the list settling, not on every drag.
                if (newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    appTracker.trackEvent(
                        sourceName,
                        "CylaRa_Carrousel_Scroll"
                    )
                }
            }
        })
        binding.title.text = carousel.title
        roomsAdapter.submitList(carousel.rooms)
        binding.discoverParticipantsCta.setOnClickListener {
            onListAttendeesClick(it)
        }
    }

    private fun onListAttendeesClick(view: View) {
        appTracker.trackEvent(
            sourceName,
            "CylaRa_ListAttendees_Tap"
        )
        startActivity(router.liveRoomNavigation.createAttendeesIntent())
    }

    private fun hideCarousel() {
        binding.liveRoomsContainer.visibility = View.GONE
    }

    /**
     * Casts on each read, so it fails if called before the adapter above was assigned.
     */
    private val roomsAdapter: LiveRoomsAdapter
        get() = binding.roomsList.adapter as LiveRoomsAdapter
}
