package net.jalvivia.android.spotify.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.coroutines.DispatcherProvider
import app.list.state.QueueState
import app.navigation.AppRouter
import app.navigation.IntentFactory.SongPickerExtras
import contract.TrackItemContract
import kotlinx.coroutines.Job
import locator.ServiceLocator
import net.jalvivia.android.R
import net.jalvivia.android.spotify.search.view.SearchView
import spotify.search.SpotifySearchModule
import spotify.search.SpotifySearchViewModel
import spotify.search.SpotifySearchViewModelFactory
import spotify.search.view.TrackViewHolder
import viewdata.TrackViewData

/**
 * The song picker (action SEARCH_SONG, IntentFactory.createSongPickerIntent): searches Spotify tracks as
 * the member types, starting from the caller's default query. A track opens its details in send
 * mode; the song selected there comes back to the caller as this screen's result (its song.id).
 */
class SpotifySearchActivity : AppCompatActivity() {

    private val adapter = TrackAdapter { openTrack(it) }
    private var hasNextPage = false
    private var search: Job? = null

    private val trackDetails = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            setResult(RESULT_OK, result.data)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spotify_search)
        val viewModel = ViewModelProvider(
            this,
            SpotifySearchViewModelFactory(
                SpotifySearchModule(this, getString(R.string.spotify_track_primary_text), getString(R.string.spotify_track_secondary_text)),
                ServiceLocator.get(DispatcherProvider::class.java)
            )
        ).get(SpotifySearchViewModel::class.java)
        val list = findViewById<RecyclerView>(R.id.spotify_search_list)
        list.layoutManager = GridLayoutManager(this, 2)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (hasNextPage && !recyclerView.canScrollVertically(1)) {
                    hasNextPage = false
                    viewModel.next()
                }
            }
        })
        viewModel.liveData.observe(this) { state ->
            when (state) {
                is QueueState.Tracks -> adapter.show(state.tracks)
                is QueueState.NextTracks -> adapter.show(adapter.tracks + state.tracks)
                QueueState.Idle -> adapter.show(emptyList())
                else -> Unit
            }
            hasNextPage = state is QueueState.Tracks || state is QueueState.NextTracks
        }
        findViewById<View>(R.id.back_button).setOnClickListener { finish() }
        val searchView = findViewById<SearchView>(R.id.spotify_search_view)
        // A new query cancels the previous search, whose late answer is then not shown.
        searchView.setOnSearchValueChanged { search?.cancel(); search = viewModel.searchTracks(it, null) }
        // The search field reports the default query like typed text, after its debounce.
        intent.getStringExtra(SongPickerExtras.SONG_DEFAULT_QUERY_EXTRA)?.let { searchView.setSearchValue(it) }
    }

    private fun openTrack(track: TrackViewData) {
        val selectedText = intent.getIntExtra(SongPickerExtras.SONG_SELECTED_TEXT_EXTRA, 0)
        trackDetails.launch(
            ServiceLocator.get(AppRouter::class.java).eventNavigation.createSongDetailsIntent(
                track.id.orEmpty(), track.name.orEmpty(), track.uri.orEmpty(), track.url, track.artist.orEmpty(),
                track.previewUrl, track.coverUrl, false, true, selectedText.takeIf { it != 0 }
            )
        )
    }

    private class TrackAdapter(private val listener: TrackItemContract.Listener) : RecyclerView.Adapter<TrackViewHolder>() {
        var tracks: List<TrackViewData> = emptyList()
            private set

        fun show(tracks: List<TrackViewData>) {
            this.tracks = tracks
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TrackViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.square_item, parent, false))

        override fun onBindViewHolder(holder: TrackViewHolder, position: Int) {
            holder.bind(tracks[position])
            holder.setOnItemClickListener(listener)
        }

        override fun getItemCount() = tracks.size
    }
}
