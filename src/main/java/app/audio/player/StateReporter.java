/*
 * Turns listener callbacks into player states pushed to a single consumer. An error is logged and
 * reported as Idle, and completion is reported as Empty. Each result track becomes a Track state
 * built from the artwork that ArtworkSelector picks for it.
 */
package app.audio.player;

import network.spotify.ArtworkSelector;

import app.catalog.Track;

import listener.StateListener;

import util.ResultConsumer;

import logging.Logger;

public class StateReporter implements StateListener {
    public final ResultConsumer<PlayerState> stateConsumer;

    public StateReporter(ResultConsumer<PlayerState> resultConsumer) {
        this.stateConsumer = resultConsumer;
    }

    @Override
    public void onError(Throwable error) {
        Logger.instance.logError(error);
        this.stateConsumer.accept(PlayerState.Idle.INSTANCE);
    }

    @Override
    public void onComplete() {
        this.stateConsumer.accept(PlayerState.Empty.INSTANCE);
    }

    @Override
    public void onResult(Track track) {
        this.stateConsumer.accept(new PlayerState.Track(ArtworkSelector.selectArtwork(track)));
    }
}
