/*
 * Turns ListCallback events into QueueState values and passes one value per callback to a single
 * consumer. An empty track list maps to a state singleton instead of an empty Tracks or
 * NextTracks. A non-empty list is first converted through toViewModels.
 */
package app.list.state;

import androidx.annotation.NonNull;

import app.catalog.Track;
import app.list.callback.ListCallback;
import viewdata.TrackViewData;
import logging.Logger;
import app.util.pair.ValueConsumer;

import java.util.ArrayList;
import java.util.List;

import network.spotify.ArtworkSelector;

public class ListStateCallback implements ListCallback {
    public final ValueConsumer<QueueState> consumer;

    public ListStateCallback(ValueConsumer<QueueState> consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onError(Throwable e) {
        // Logs the throwable and then reports Paused, not Failed; Failed comes only from onFailed.
        Logger.instance.logError(e);
        consumer.accept(QueueState.Paused.INSTANCE);
    }

    @Override
    public void onLoading() {
        consumer.accept(QueueState.Loading.INSTANCE);
    }

    @Override
    public void onTracks(List<Track> tracks) {
        // An empty first batch is reported as Idle, so Tracks always carries at least one item.
        if (tracks.isEmpty()) {
            consumer.accept(QueueState.Idle.INSTANCE);
        } else {
            consumer.accept(new QueueState.Tracks(toViewModels(tracks)));
        }
    }

    @Override
    public void onNextTracks(List<Track> tracks) {
        // An empty next batch reports Playing, the same state onPlaying sends, so NextTracks is
        // never empty.
        if (tracks.isEmpty()) {
            consumer.accept(QueueState.Playing.INSTANCE);
        } else {
            consumer.accept(new QueueState.NextTracks(toViewModels(tracks)));
        }
    }

    @Override
    public void onEnded() {
        consumer.accept(QueueState.Ended.INSTANCE);
    }

    @Override
    public void onFailed() {
        consumer.accept(QueueState.Failed.INSTANCE);
    }

    @Override
    public void onPlaying() {
        consumer.accept(QueueState.Playing.INSTANCE);
    }

    /**
     * Builds a new list with one entry per track, in input order, each produced by
     * ArtworkSelector.selectArtwork; an empty input gives an empty list.
     */
    public final List<TrackViewData> toViewModels(@NonNull List<Track> tracks) {
        ArrayList<TrackViewData> viewModels = new ArrayList<>();
        for(Track track : tracks) {
            viewModels.add(ArtworkSelector.selectArtwork(track));
        }
        return viewModels;
    }
}
