/*
 * Inflates the player layout, shows one of three flipper pages (loading, ready, playing) according
 * to the presenter's state, and counts a progress ring down from full while playback runs. The
 * preview URL comes from XML or setUrl and reaches the presenter only once bound; onPrepared marks
 * the player loaded so a later Ready state can autoplay once. The ring is driven by a
 * self-reposting Runnable on the handler, removed on pause, reset or countdown end.
 */
package net.jalvivia.android.spotify.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.lifecycle.LifecycleOwner;

import app.tracker.EventTracker;

import playback.SpotifyPlayerPresenter;
import res.ResourceIds;

import viewstate.SealedState;

/**
 * Spotify preview player view. It shows loading, ready or playing controls from presenter state and
 * runs a countdown ring.
 */
public class SpotifyPlayer extends FrameLayout {

    public static final int TICK_DELAY_MS = 100;
    public static final float MAX_PROGRESS = 1f;
    /**
     * One full countdown is 1 / 0.003333, about 300 ticks of 100 ms, so the ring empties in
     * roughly 30 seconds.
     */
    public static final float PROGRESS_STEP = .003333F;

    /**
     * Created without a Looper argument, so it posts to the thread that constructs the view.
     */
    public final Handler handler = new Handler();

    public ViewFlipper flipper;
    public View controls;
    public CircularProgressBar progressBar;
    public Runnable progressTicker;
    public SpotifyPlayerPresenter presenter;
    public float progress = MAX_PROGRESS;
    public boolean playStarted = false;
    public boolean autoPlay;
    public boolean loaded = false;
    public String url;
    public EventTracker tracker;

    public SpotifyPlayer(Context context) {
        super(context);
        setup(null);
    }

    public SpotifyPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup(attrs);
    }

    public SpotifyPlayer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setup(attrs);
    }

    /**
     * A Completed state shows the playing page; a state matching none of the four checks changes
     * nothing.
     */
    private void onPlayerState(SealedState playerState) {
        if (playerState instanceof SealedState.Idle) {
            showLoading();
        } else if (playerState instanceof SealedState.Ready) {
            showReady();
        } else if (playerState instanceof SealedState.Completed) {
            showPlaying();
        } else if (playerState instanceof SealedState.Hidden) {
            hideControls();
        }
    }

    private void tick() {
        // The next tick is scheduled before the check, so at 0 removeCallbacks cancels that
        // just-posted tick and the ring resets to full instead of staying empty.
        handler.postDelayed(progressTicker, TICK_DELAY_MS);
        progress -= PROGRESS_STEP;

        if (progress <= 0) {
            handler.removeCallbacks(progressTicker);
            progress = MAX_PROGRESS;
        }
        progressBar.setProgress(progress);
    }

    private void onPlayClick(View view) {
        if (tracker != null) {
            tracker.reportEvent("ProfileScreen", "SpotifyProfilePlayMusic_tap", null);
        }
        presenter.play();
        handler.post(progressTicker);
    }

    private void onPauseClick(View view) {
        presenter.pause();
        handler.removeCallbacks(progressTicker);
    }

    public final void hideControls() {
        this.controls.setVisibility(GONE);
    }

    public final void showLoading() {
        this.controls.setVisibility(VISIBLE);
        this.flipper.setDisplayedChild(0);
    }

    public final void showPlaying() {
        this.controls.setVisibility(VISIBLE);
        this.flipper.setDisplayedChild(2);
    }

    public String getUrl() {
        return url;
    }

    public final void showReady() {
        // Without a URL the ready page is never shown.
        if (TextUtils.isEmpty(this.url)) {
            return;
        }
        this.controls.setVisibility(VISIBLE);
        this.flipper.setDisplayedChild(1);
        // Autoplay needs autoPlay, a prior onPrepared, and no startPlayback since the last
        // resetPlayer, so it fires at most once per load.
        if (autoPlay && !playStarted && loaded) {
            startPlayback();
        }

    }

    public void bind(LifecycleOwner lifecycleOwner, SpotifyPlayerPresenter presenter) {
        this.presenter = presenter;
        presenter.state.observe(
                lifecycleOwner,
                this::onPlayerState
        );
    }

    public void setup(AttributeSet attrs) {

        final TypedArray arr = getContext().obtainStyledAttributes(
                attrs, ResourceIds.Styleable.SpotifyPlayer, 0, 0
        );

        // Without attrs, as from the one-argument constructor, no value is present and url stays
        // null.
        if (arr.hasValue(ResourceIds.Styleable.SpotifyPlayer_url)) {
            this.url = arr.getString(ResourceIds.Styleable.SpotifyPlayer_url);
        }
        arr.recycle();

        View.inflate(getContext(), ResourceIds.Layout2.view_spotify_player, this);
        this.controls = findViewById(ResourceIds.Id.spotify_player_container);
        progressBar = findViewById(ResourceIds.Id.spotify_player_progress);
        flipper = findViewById(ResourceIds.Id.spotify_player_flipper);
        ImageView playButton = findViewById(ResourceIds.Id.spotify_player_play);
        ImageView pauseButton = findViewById(ResourceIds.Id.spotify_player_pause);

        progressTicker = this::tick;
        playButton.setOnClickListener(this::onPlayClick);
        pauseButton.setOnClickListener(this::onPauseClick);
    }

    public void resetPlayer() {
        // Requires bind first, since presenter is dereferenced; clearing playStarted and loaded
        // re-arms autoplay for the next onPrepared.
        handler.removeCallbacks(progressTicker);
        presenter.stop();
        presenter.reset();
        this.playStarted = false;
        this.loaded = false;
        this.progress = MAX_PROGRESS;
        this.progressBar.setProgress(MAX_PROGRESS);
    }

    public void onPrepared() {
        this.loaded = true;
        if (TextUtils.isEmpty(this.url)) {
            this.controls.setVisibility(GONE);
        } else {
            // Re-sends the stored URL, so a presenter bound after the URL was set still loads it.
            setUrl(this.url);
        }
    }

    public final void startPlayback() {
        this.playStarted = true;
        presenter.play();
        handler.post(progressTicker);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setTracker(EventTracker tracker) {
        this.tracker = tracker;
    }

    public void setUrl(String url) {
        this.url = url;
        // Before bind the URL is only stored; onPrepared later passes it to the presenter.
        if (this.presenter != null) {
            presenter.load(url);
        }
    }
}
