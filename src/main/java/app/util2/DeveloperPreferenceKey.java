package app.util2;

/**
 * Keys of the developer and session settings kept by {@link PreferencesStore}.
 */
public enum DeveloperPreferenceKey {
    CLIENT_MODE_GOD_MODE("client_mode_god_mode"),
    CLIENT_MODE_STATIC_SNAPSHOT_MODE("client_mode_static_snapshot_mode"),
    DEVELOPER_MODE_ACTIVATION_STATE("developer_mode_activation_state"),
    DEVELOPER_SESSION_TIMEOUT_TO_0("developer_session_timeout_to_0"),
    FORGET_ME("forget_me"),
    LOCAL_SESSION_REPLAY_MODE("local_session_replay_mode"),
    RAW_CONFIGURATION_AS_JSON("raw_configuration_as_json"),
    SCREEN_NUMBER("screen_number"),
    SESSION_ID("session_id"),
    SESSION_REPLAY_FORCE_START("session_replay_force_start"),
    TRACKING_ENABLE("tracking_enable"),
    USER_ID("user_id"),
    VERBOSE_LOG("verbose_log");

    public final String keyName;

    DeveloperPreferenceKey(String keyName) {
        this.keyName = keyName;
    }
}
