package playback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import net.jalvivia.android.spotify.player.core.PlayerPresenter
import viewstate.SealedState

/**
 * The player view's model: it loads a preview url and plays, pauses or resets it. A play asked
 * before the preview is prepared starts once the player reports it ready.
 */
class SpotifyPlayerPresenter(
    private val interactor: PlayerPresenter,
    private val liveData: MutableLiveData<SealedState>
) : ViewModel() {

    @JvmField
    val state: LiveData<SealedState> = liveData

    private var url: String? = null
    private var prepared = false
    private var startWhenReady = false

    private val readyObserver = Observer<SealedState> { state ->
        if (state == SealedState.Ready && startWhenReady) {
            startWhenReady = false
            prepared = true
            interactor.resume()
        }
    }

    init {
        liveData.observeForever(readyObserver)
    }

    fun load(url: String?) {
        if (url != this.url) prepared = false
        this.url = url
        liveData.value = if (url.isNullOrEmpty()) SealedState.Hidden else SealedState.Ready
    }

    fun play() {
        if (prepared) {
            interactor.resume()
        } else {
            startWhenReady = true
            interactor.play(url)
        }
    }

    fun pause() {
        interactor.pause()
    }

    fun stop() {
        startWhenReady = false
        interactor.pause()
    }

    fun reset() {
        startWhenReady = false
        interactor.reset()
    }

    override fun onCleared() {
        liveData.removeObserver(readyObserver)
        interactor.release()
    }
}
