/*
 * Shows the Spotify section as a flipper that switches between an embedded track player and a
 * placeholder. showTrack hosts the player as a fragment in the caller's FragmentManager, tagged
 * with the track id, so a later call for the same track finds that fragment instead of adding
 * another.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import app.binding4.FlipperBinding
import design.R2
import kotlin.jvm.JvmOverloads
import spotify.track.SpotifyTrackFragment

class EditProfileSpotifyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * These are child positions in the flipper, set through displayedChild.
         */
        const val SHOW_PLAYER = 0
        const val SHOW_PLACEHOLDER = 1
    }

    private val binding = FlipperBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The header label is set once, at construction.
        binding.headerBinding.txtLabel.text = resources.getString(R2.string.spotify_title)
    }

    fun showPlaceholder() {
        binding.flipper.displayedChild = SHOW_PLACEHOLDER
    }

    fun showTrack(childFragmentManager: FragmentManager, trackId: String) {
        binding.flipper.displayedChild = SHOW_PLAYER
        // The player fragment is only added once per track
        val track = childFragmentManager.findFragmentByTag("spotify:$trackId")
        // The elvis runs the transaction only when no fragment carries the tag, and commit
        // schedules the transaction rather than running it immediately.
        track ?: childFragmentManager.beginTransaction()
            .add(
                R2.id.spotify_fragment,
                SpotifyTrackFragment::class.java,
                SpotifyTrackFragment.newInstance(trackId, true),
                "spotify:$trackId"
            )
            .commit()
    }

    /**
     * Only the header's first icon receives this tap action.
     */
    fun setSpotifyOnClickListener(onSpotifyClick: () -> Unit) {
        binding.headerBinding.imgIcon1.setOnClickListener { onSpotifyClick.invoke() }
    }
}
