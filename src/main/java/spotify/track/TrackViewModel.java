/*
 * Builds a track interactor whose state reports are posted into a LiveData that callers observe
 * through state. The constructor stores the context first, because createInteractor reads it to
 * get the API client.
 */
package spotify.track;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import interactor.TrackInteractor;
import interactor.TrackInteractorImpl;

import app.audio.player.PlayerState;
import app.audio.player.StateReporter;

import network.spotify.AccountsApiClient;
import network.spotify.SpotifyApiClient;

import net.jalvivia.android.spotify.track.repository.RetrofitSpotifyTrackRepository;

public class TrackViewModel {

   public Context context;

   public final MutableLiveData<PlayerState> mutableState = new MutableLiveData<>();
   /**
    * Same object as mutableState, exposed under the read-only LiveData type.
    */
   public final LiveData<PlayerState> state = mutableState;

   public final TrackInteractor interactor;

   public TrackViewModel(Context context , String clientId, String clientSecret) {
      this.context = context;
      // Must run after context is set. mutableState is already initialized here, since field
      // initializers run before the constructor body.
      interactor = createInteractor(clientId,clientSecret);
   }

   public TrackInteractor getInteractor() {
      return interactor;
   }

   public final TrackInteractor createInteractor(String clientId, String clientSecret) {

      // The reporter forwards each state through postValue, which may be called from any thread
      // and delivers on the main thread. If several values are posted before delivery, only the
      // latest one arrives. The repository gets the shared Retrofit instance and a session built
      // from the client id and secret.
      return new TrackInteractorImpl(
          new StateReporter(it -> mutableState.postValue(it)),
          new RetrofitSpotifyTrackRepository(SpotifyApiClient.getInstance(context).retrofit,
              AccountsApiClient.getInstance().getSession(clientId, clientSecret))
      );
   }
}
