/*
 * Shows a feed of live video streams and logs taps and screen views. On view creation it sets an
 * adapter whose stream and watch callbacks both log a tap and open the same dialog. It then
 * observes the view model's state and asks it to load streams. A Streams state fills and shows the
 * feed, and Empty hides it.
 */
package net.jalvivia.android.discover.live.video.rooms

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.live.video.rooms.databinding.FragmentLiveRenleDorBinding
import net.jalvivia.android.discover.live.video.rooms.view.LiveRenleDorAdapter
import net.jalvivia.android.tracker.AppTracker

class LiveRenleDorFragment(
    private val appTracker: AppTracker,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentLiveRenleDorBinding>(FragmentLiveRenleDorBinding::inflate) {

    private val viewModel: LiveRenleDorViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks log the same event and differ only in the last label, stream or watch.
        val adapter = LiveRenleDorAdapter(object : LiveRenleDorAdapter.Listener {
            override fun onStreamClick() {
                appTracker.logEvent("live_stream", "live_stream_tap", "stream")
                LiveStreamDialogs.show(parentFragmentManager)
            }

            override fun onWatchClick() {
                appTracker.logEvent("live_stream", "live_stream_tap", "watch")
                LiveStreamDialogs.show(parentFragmentManager)
            }
        })
        binding.list.adapter = adapter

        viewModel.getState().observe(viewLifecycleOwner) { streamsState ->
            onStateChanged(streamsState)
        }
        viewModel.loadStreams()
    }

    private fun onStateChanged(streamsState: LiveRenleDorState) {
        when (streamsState) {
            is LiveRenleDorState.Streams -> showStreams(streamsState.streams)
            is LiveRenleDorState.Empty -> hideFeed()
        }
    }

    private fun showStreams(streams: List<LiveVideoStream>) {
        (binding.list.adapter as? LiveRenleDorAdapter)?.submitList(streams)
        binding.liveFeed.visibility = View.VISIBLE
        // Counts a screen view on every Streams state, including repeated ones.
        appTracker.trackScreen("/discover-feed#streaming")
    }

    private fun hideFeed() {
        binding.liveFeed.visibility = View.GONE
    }
}
