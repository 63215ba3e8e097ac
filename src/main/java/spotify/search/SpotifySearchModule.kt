package spotify.search

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.list.state.ListStateCallback
import app.list.state.QueueState
import net.jalvivia.android.spotify.search.repository.RetrofitSpotifySearchRepository
import network.spotify.AccountsApiClient
import network.spotify.SpotifyApiClient
import searchinteractor.SpotifySearchInteractor
import searchinteractor.SpotifySearchInteractorImpl

/**
 * Builds the song search interactor (Spotify search with the app's client credentials) and the
 * list state it reports into, as spotify.track.TrackViewModel does for one track.
 */
class SpotifySearchModule(context: Context, clientId: String, clientSecret: String) {

    private val mutableLiveData = MutableLiveData<QueueState>()
    val liveData: LiveData<QueueState> = mutableLiveData

    val interactor: SpotifySearchInteractor = SpotifySearchInteractorImpl(
        ListStateCallback { mutableLiveData.postValue(it) },
        RetrofitSpotifySearchRepository(
            SpotifyApiClient.getInstance(context).retrofit,
            AccountsApiClient.getInstance().getSession(clientId, clientSecret)
        )
    )
}
