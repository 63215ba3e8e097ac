package ui

import android.media.MediaPlayer
import net.jalvivia.android.spotify.player.core.PlayerPresenter

/**
 * Hands the media player's "prepared" callback to the player presenter.
 */
class PreparedListenerAdapter(private val presenter: PlayerPresenter) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(player: MediaPlayer) {
        PlayerPresenter.onPrepared(presenter, player)
    }
}
