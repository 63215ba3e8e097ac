package res;

import net.jalvivia.android.R;

/**
 * Resource ids under the names this package's callers use; each field is the app's R value.
 */
public final class ResourceIds {
    public static final class Id {
        public static final int spotify_player_container = R.id.spotify_player_container;
        public static final int spotify_player_flipper = R.id.spotify_player_flipper;
        public static final int spotify_player_pause = R.id.spotify_player_pause;
        public static final int spotify_player_play = R.id.spotify_player_play;
        public static final int spotify_player_progress = R.id.spotify_player_progress;
    }

    public static final class Layout2 {
        public static final int view_spotify_player = R.layout.view_spotify_player;
    }

    public static final class Styleable {
        public static final int[] CircularProgressBar = R.styleable.CircularProgressBar;
        public static final int CircularProgressBar_progress = R.styleable.CircularProgressBar_progress;
        public static final int CircularProgressBar_reverse = R.styleable.CircularProgressBar_reverse;
        public static final int CircularProgressBar_strokeColor = R.styleable.CircularProgressBar_strokeColor;
        public static final int CircularProgressBar_strokeWidth = R.styleable.CircularProgressBar_strokeWidth;
        public static final int[] SpotifyPlayer = R.styleable.SpotifyPlayer;
        public static final int SpotifyPlayer_url = R.styleable.SpotifyPlayer_url;
    }
}
