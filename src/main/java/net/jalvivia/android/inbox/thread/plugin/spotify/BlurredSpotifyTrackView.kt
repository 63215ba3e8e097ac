package net.jalvivia.android.inbox.thread.plugin.spotify

import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.player.PlayerState
import app.coroutines.DispatcherProvider
import coil.load
import kotlinx.coroutines.launch
import locator.ServiceLocator
import spotify.track.TrackViewModel
import viewdata.TrackViewData

/**
 * A track in a message: loads the track by its Spotify id and shows its name, artist and cover;
 * a tap on the loaded track hands it to the click listener.
 */
class BlurredSpotifyTrackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnSpotifyClickListener {
        fun onSpotifyClick(track: TrackViewData)
    }

    private var trackId: String? = null
    private var track: TrackViewData? = null
    private var listener: OnSpotifyClickListener? = null

    private val owner: LifecycleOwner get() = context.lifecycleOwner()

    private val trackViewModel by lazy {
        TrackViewModel(
            context,
            context.getString(R.string.spotify_track_primary_text),
            context.getString(R.string.spotify_track_secondary_text)
        ).also { model -> model.state.observe(owner) { state -> if (state is PlayerState.Track) show(state.viewData) } }
    }

    init {
        inflate(context, R.layout.view_blurred_spotify_track, this)
        setOnClickListener { track?.let { listener?.onSpotifyClick(it) } }
    }

    /** Loads the track of this id; a recycled cell shows only the track it was last given. */
    fun requestTrack(trackId: String) {
        this.trackId = trackId
        track = null
        visibility = View.INVISIBLE
        val model = trackViewModel
        owner.lifecycleScope.launch(ServiceLocator.get(DispatcherProvider::class.java).defaultDispatcher()) {
            model.interactor.loadTrack(trackId)
        }
    }

    fun setOnSpotifyClickListener(listener: OnSpotifyClickListener) {
        this.listener = listener
    }

    private fun show(viewData: TrackViewData) {
        if (viewData.id != trackId) return
        track = viewData
        findViewById<TextView>(R.id.track_name).text = viewData.name
        findViewById<TextView>(R.id.artist_name).text = viewData.artist
        findViewById<ImageView>(R.id.cover_image).load(viewData.coverUrl)
        visibility = View.VISIBLE
    }

    private tailrec fun Context.lifecycleOwner(): LifecycleOwner =
        this as? LifecycleOwner ?: (this as ContextWrapper).baseContext.lifecycleOwner()
}
