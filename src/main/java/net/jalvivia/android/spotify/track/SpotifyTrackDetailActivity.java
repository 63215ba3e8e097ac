/*
 * Shows one track passed in through the launching intent: its cover, name and artist, a preview
 * player, and buttons to go back, open the track in an external app, or pick the track. onCreate
 * finds every view first, builds the player presenter through a ViewModelProvider, then sizes the
 * artwork, reads and binds the extras, and binds the player last. readIntentExtras writes to those
 * views, so this order matters. Picking the track closes the screen with RESULT_OK and returns the
 * launching intent as the result, and every close fades out.
 */
package net.jalvivia.android.spotify.track;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.coroutines.DispatcherProvider;

import locator.ServiceLocator;

import logging.Logger;

import viewdata.TrackViewData;

import net.jalvivia.android.spotify.player.view.SpotifyPlayer;

import playback.SpotifyPlayerModule;
import playback.SpotifyPlayerPresenter;

import spotify.track.SpotifyTrackViewModelFactory;
import spotify.track.TrackLoadListener;
import spotify.track.TrackViewModel;

import resources.ResourceIds;

/**
 * Load and play spotify track in player.
 */
public class SpotifyTrackDetailActivity extends AppCompatActivity implements TrackLoadListener {

    public SpotifyPlayer player;

    public TextView trackNameView;
    public TextView artistNameView;
    public ImageView coverImageView;

    public ImageView coverPlaceholder;
    public TextView selectButton;
    public ImageView backButton;
    public View openSpotifyButton;
    /**
     * Built from the intent extras in readIntentExtras and null before that; the open button reads
     * its url and uri.
     */
    public TrackViewData track;


    /**
     * Upper bounds in pixels from dimension resources, applied once by the layout listener in
     * setupArtworkSize.
     */
    public int artworkWidth;
    public int artworkHeight;
    public View artworkContainer;
    public ImageView playingIndicator;
    public ImageView pausedIndicator;

    private void onSelect(TrackViewData track, View view) {
        onTrackLoaded(track);
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Tries the track's url first. If no activity handles it, the code falls back to the uri when
     * one is present. Each failure is logged and does not reach the user.
     */
    private void onOpenSpotifyClick(View view) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(track.getUrl()));
            startActivity(intent);
        } catch (final ActivityNotFoundException e) {
            Logger.instance.error(e, "Cannot open spotify app");
            if (track.getUri() != null) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(track.getUri()));
                    startActivity(intent);
                } catch (final ActivityNotFoundException error) {
                    Logger.instance.warn(error, "Cannot open spotify");
                }
            } else {
                Logger.instance.warn("no fallback url to open spotify");
            }
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so the fade replaces the default exit transition, whichever
        // button closes the screen.
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.Layout2.activity_spotify_track_detail);

        artworkContainer = findViewById(ResourceIds.Id.artwork_container);

        selectButton = findViewById(ResourceIds.Id.select_button);
        backButton = findViewById(ResourceIds.Id.back_button);
        openSpotifyButton = findViewById(ResourceIds.Id.open_spotify_button);

        player = findViewById(ResourceIds.Id.spotify_player);

        trackNameView = findViewById(ResourceIds.Id.track_name);
        artistNameView = findViewById(ResourceIds.Id.artist_name);
        coverImageView = findViewById(ResourceIds.Id.cover_image);
        coverPlaceholder = findViewById(ResourceIds.Id.cover_placeholder);
        playingIndicator = findViewById(ResourceIds.Id.playing_indicator);
        pausedIndicator = findViewById(ResourceIds.Id.paused_indicator);

        // The provider keeps the presenter for this activity, so the factory is only asked for one
        // when none exists yet; its arguments are still built on every onCreate.
        final SpotifyPlayerPresenter presenter = new ViewModelProvider(
                this,
                new SpotifyTrackViewModelFactory(
                        new SpotifyPlayerModule((AudioManager) getSystemService(AUDIO_SERVICE)),
                        new TrackViewModel(this, getResources().getString(ResourceIds.Strings.spotify_track_primary_text), getResources().getString(ResourceIds.Strings.spotify_track_secondary_text)),
                        ServiceLocator.INSTANCE.get(DispatcherProvider.class)
                )
        ).get(SpotifyPlayerPresenter.class);

        // Artwork sizing only registers a listener, so it can come before the views are filled;
        // readIntentExtras must follow the findViewById calls above.
        setupArtworkSize();
        readIntentExtras();

        setupClickListeners();

        // Bound last, after readIntentExtras has given the player its url and auto-play flag.
        player.bind(this, presenter);
    }

    @Override
    public void onPause() {
        // The player is reset before the activity pauses, and onResume calls onPrepared again
        // after super.
        player.resetPlayer();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.onPrepared();
    }

    public final void bindTrackInfo(TrackViewData track) {
        trackNameView.setText(track.getName());
        artistNameView.setText(track.getArtist());
        // The cover itself is loaded once, rounded, by bindArtwork.
        coverImageView.setVisibility(track.hasCover() ? View.VISIBLE : View.INVISIBLE);
        // Exactly one of the cover and the placeholder is visible, chosen by hasCover.
        coverPlaceholder.setVisibility(track.hasCover() ? View.INVISIBLE : View.VISIBLE);
    }


    public final void configurePlayer(TrackViewData track, boolean play) {
        player.setAutoPlay(play);
        player.setUrl(track.getPreviewUrl());
    }

    public final void bindSelectButton(TrackViewData track) {
        // The caller may pass its own string resource for the label; without one, select_track is
        // used.
        final int textRes = getIntent().getIntExtra(Extras.SELECTED_TEXT_RESOURCE_ID, ResourceIds.Strings.select_track);
        selectButton.setText(textRes);
        // The click calls onTrackLoaded, which ignores the track and returns the launching intent.
        selectButton.setOnClickListener(v -> onTrackLoaded(track));
    }

    public final void setupArtworkSize() {
        artworkWidth = (int) getResources().getDimension(ResourceIds.Dimens.artwork_max_width);
        artworkHeight = (int) getResources().getDimension(ResourceIds.Dimens.artwork_max_height);
        // The measured size is only known after layout, so the listener waits for the first layout
        // pass and removes itself at once, which means it runs a single time.
        artworkContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                artworkContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) artworkContainer.getLayoutParams();

                // In landscape the height is the limit. For example, a measured height of 900 with
                // artworkHeight 600 makes the container 600 by 600, a square sized by the height.
                if (isLandscape() && artworkContainer.getMeasuredHeight() > artworkHeight) {
                    layoutParams.height = artworkHeight;
                    layoutParams.width = artworkHeight;
                    artworkContainer.setLayoutParams(layoutParams);
                    return;

                }

                // In portrait the width is the limit, and the result is again a square,
                // artworkWidth on each side.
                if (!isLandscape() && artworkContainer.getMeasuredWidth() > artworkWidth) {
                    layoutParams.height = artworkWidth;
                    layoutParams.width = artworkWidth;
                    artworkContainer.setLayoutParams(layoutParams);
                    return;
                }
                // Otherwise the params are applied again unchanged.
                artworkContainer.setLayoutParams(layoutParams);
            }
        });
    }

    public final void setupClickListeners() {
        backButton.setOnClickListener(v -> onBackClick(v));
        openSpotifyButton.setOnClickListener(v->onOpenSpotifyClick(v));
    }


    /**
     * A missing string extra becomes a null field. Missing booleans default to false, so without
     * SEND_MODE the select button is hidden and without AUTO_PLAY the player does not start on its
     * own.
     */
    public final void readIntentExtras() {
        track = new TrackViewData(
                getIntent().getStringExtra(Extras.ID),
                getIntent().getStringExtra(Extras.NAME),
                getIntent().getStringExtra(Extras.PREVIEW_URL),
                getIntent().getStringExtra(Extras.URI),
                getIntent().getStringExtra(Extras.URL),
                getIntent().getStringExtra(Extras.ARTIST),
                getIntent().getStringExtra(Extras.COVER_URL)
        );
        final boolean play = getIntent().getBooleanExtra(Extras.AUTO_PLAY, false);
        selectButton.setVisibility(getIntent().getBooleanExtra(Extras.SEND_MODE, false) ? View.VISIBLE : View.GONE);
        bindTrack(track, play);
    }

    @Override
    public void onTrackLoaded(TrackViewData extra) {
        // The result carries the launching intent as it is, so the caller gets back the same
        // extras it sent.
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Judged from the display rotation, which is measured from the device's natural orientation,
     * not from the resource configuration.
     */
    public final boolean isLandscape() {
        Display display = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();

        return display.getRotation() == Surface.ROTATION_90 || display.getRotation() == Surface.ROTATION_270;
    }

    /**
     * Artwork comes before the text info, and both set visibility from hasCover; the player gets
     * its url here, before player.bind in onCreate.
     */
    public final void bindTrack(TrackViewData track, boolean play) {
        bindArtwork(track);
        bindTrackInfo(track);
        configurePlayer(track, play);
        bindSelectButton(track);
    }

    public final void bindArtwork(TrackViewData track) {
        final coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(coverImageView.getContext());
        builder.data(track.getCoverUrl());
        // Coil loads the image asynchronously into the image view, with the same corner radius on
        // all four corners.
        final coil.request.ImageRequest imageRequest = builder.target(coverImageView).transformations(new coil.transform.RoundedCornersTransformation(4.0F, 4.0F, 4.0F, 4.0F)).build();
        coil.Coil.imageLoader(coverImageView.getContext()).enqueue(imageRequest);
        // Indicator visibility uses the same hasCover test as the cover and the placeholder.
        playingIndicator.setVisibility(track.hasCover() ? View.VISIBLE : View.INVISIBLE);
        pausedIndicator.setVisibility(track.hasCover() ? View.INVISIBLE : View.VISIBLE);
    }


    /**
     * Keys for the intent extras; the values a caller puts must use these exact strings to be read
     * back.
     */
    private interface Extras {
        String ID = "net.jalvivia.android.intent.extra.song.id";
        String NAME = "net.jalvivia.android.intent.extra.song.name";
        String ARTIST = "net.jalvivia.android.intent.extra.song.artist";
        String URI = "net.jalvivia.android.intent.extra.song.uri";
        String URL = "net.jalvivia.android.intent.extra.song.url";
        String PREVIEW_URL = "net.jalvivia.android.intent.extra.song.preview_url";
        String COVER_URL = "net.jalvivia.android.intent.extra.song.cover_url";
        String SELECTED_TEXT_RESOURCE_ID = "net.jalvivia.android.intent.extra.selected_text_resource_id";
        String AUTO_PLAY = "net.jalvivia.android.intent.extra.auto_play";
        String SEND_MODE = "net.jalvivia.android.intent.extra.send_mode";
    }
}
