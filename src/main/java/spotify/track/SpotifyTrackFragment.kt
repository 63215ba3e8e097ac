package spotify.track

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.audio.player.PlayerState
import app.tracker.EventTracker
import coil.load
import net.jalvivia.android.spotify.player.view.SpotifyPlayer
import playback.SpotifyPlayerPresenter

/**
 * The favourite song of a profile: loads the track by its Spotify id, shows its name, artist and
 * cover, and plays its preview in the Spotify player view. Profile screens report the play tap;
 * the profile editor (isEditing) does not.
 */
class SpotifyTrackFragment(
    private val appTracker: EventTracker,
    private val spotifyTrackViewModelFactory: () -> SpotifyTrackViewModelFactory
) : Fragment() {

    private val trackViewModel by viewModels<SpotifyTrackViewModel> { spotifyTrackViewModelFactory() }
    private val playerPresenter by viewModels<SpotifyPlayerPresenter> { spotifyTrackViewModelFactory() }

    private var player: SpotifyPlayer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.profile_spotify_track, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val trackId = requireArguments().getString(ARG_TRACK_ID) ?: throw IllegalArgumentException("trackId is missing")
        val player = view.findViewById<SpotifyPlayer>(R.id.spotify_player)
        this.player = player
        if (!requireArguments().getBoolean(ARG_EDITING)) {
            player.setTracker(appTracker)
        }
        player.bind(viewLifecycleOwner, playerPresenter)

        trackViewModel.liveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PlayerState.Track -> {
                    view.visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.track_name).text = state.viewData.name
                    view.findViewById<TextView>(R.id.artist_name).text = state.viewData.artist
                    view.findViewById<ImageView>(R.id.cover_image).load(state.viewData.coverUrl)
                    player.setUrl(state.viewData.previewUrl)
                }
                // No track behind the id, or it could not be read: the song section stays hidden.
                PlayerState.Empty, PlayerState.Idle -> view.visibility = View.GONE
            }
        }
        trackViewModel.getTrackById(trackId)
    }

    override fun onResume() {
        super.onResume()
        player?.onPrepared()
    }

    override fun onPause() {
        player?.resetPlayer()
        super.onPause()
    }

    override fun onDestroyView() {
        player = null
        super.onDestroyView()
    }

    companion object {
        const val ARG_TRACK_ID = "SPOTIFY_TRACK.ARGS.TRACK_ID"
        const val ARG_EDITING = "SPOTIFY_TRACK.ARGS.EDITING"

        fun newInstance(trackId: String, isEditing: Boolean = false) = bundleOf(
            ARG_TRACK_ID to trackId,
            ARG_EDITING to isEditing
        )
    }
}
