package playback

import android.media.AudioManager
import androidx.lifecycle.MutableLiveData
import net.jalvivia.android.spotify.player.core.PlayerPresenter
import spotify.player.SpotifyMediaPlayer
import ui.PlayerUi
import viewstate.SealedState

/**
 * The preview player's parts: a media player with audio focus, its presenter, and the state that
 * the presenter's UI calls post for the player view.
 */
class SpotifyPlayerModule(audioManager: AudioManager) {

    val liveData = MutableLiveData<SealedState>(SealedState.Idle)

    val interactor = PlayerPresenter(SpotifyMediaPlayer(audioManager), object : PlayerUi {
        override fun onLoading() = liveData.postValue(SealedState.Idle)
        override fun onReady() = liveData.postValue(SealedState.Ready)
        override fun onPlaying() = liveData.postValue(SealedState.Completed)
        override fun onError() = liveData.postValue(SealedState.Hidden)
    })
}
