/*
 * Holds string constants for analytics: two screen names, six tap event names, and source and
 * action values.
 */
package network.spotify;

public class SpotifyAnalyticsEvents {
    public final static String CONVERSATION_DETAIL_SCREEN = "ConversationDetailScreen";
    public final static String PROFILE_SCREEN = "ProfileScreen";

    /**
     * Every tap event name ends in _tap; the four profile ones share the SpotifyProfile prefix.
     */
    public final static String LISTEN_SPOTIFY_TAP = "ListenSpotify_tap";
    public final static String KEYBOARD_SPOTIFY_TAP = "KeyboardSpotify_tap";
    public final static String PROFILE_ADD_FROM_EDIT_TAP = "SpotifyProfileAddFromEdit_tap";
    public final static String PROFILE_DELETE_SONG_TAP = "SpotifyProfileDeleteSong_tap";
    public final static String PROFILE_PLAY_MUSIC_TAP = "SpotifyProfilePlayMusic_tap";
    public final static String PROFILE_LISTEN_ON_SPOTIFY_TAP = "SpotifyProfileListenOnSpotify_tap";

    /**
     * These three are plain values, not event names, and carry no _tap suffix.
     */
    public final static String SPOTIFY_SOURCE = "spotify";
    public final static String CLICK_ACTION = "Click";
    public final static String LAYER_ACTION = "Layer";
}
