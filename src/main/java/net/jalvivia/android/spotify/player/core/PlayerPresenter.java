/*
 * Sits between a SpotifyPlayerController and a PlayerUi: most actions forward to the controller
 * and then set one UI state (loading, ready, playing or error). The constructor wires the
 * controller's prepared listener, built around this presenter, and its completion callback to
 * reset, so finished playback resets the controller and shows ready.
 */
package net.jalvivia.android.spotify.player.core;

import android.media.MediaPlayer;

import ui.PlayerUi;
import ui.PreparedListenerAdapter;

public class PlayerPresenter {

    public final PlayerUi ui;
    public final SpotifyPlayerController controller;

    public PlayerPresenter(SpotifyPlayerController controller, PlayerUi ui) {
        this.controller = controller;
        this.ui = ui;

        this.controller.setOnPreparedListener(new PreparedListenerAdapter(this));
        this.controller.setCompletionListener(this::reset);
    }

    public static void onPrepared(PlayerPresenter presenter, MediaPlayer player) {
        presenter.showReady();
    }

    public void play(String playerUrl) {
        // Loading is shown before the call, so a failing play still moves the UI on: a
        // SpotifyPlayerException switches it to error.
        this.ui.onLoading();
        try {
            this.controller.play(playerUrl);
        } catch (SpotifyPlayerController.SpotifyPlayerException e) {
            this.ui.onError();
        }
    }

    public void pause() {
        this.controller.pause();
        this.ui.onReady();
    }

    private void onCompletion(MediaPlayer mp) {
        showReady();
    }

    public final void showReady() {
        this.ui.onReady();
    }

    public void release() {
        this.controller.release();
    }

    public void resume() {
        this.controller.resume();
        this.ui.onPlaying();
    }

    public void reset() {
        this.controller.reset();
        this.ui.onReady();
    }



}
