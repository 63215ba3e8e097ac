/*
 * Passes each event builder through unchanged while deciding, as a side effect, whether that event
 * opens a new session. apply reads the stored last-event time, records the current time, and
 * evaluateStartSession compares the gap with the project's sessionTimeout. On a start it updates
 * the shared SessionEventPublisher state, starts the tracker session and clears the forget-me
 * flag. The started field persists across calls, so one instance must see the events in order.
 */
package app.telemetry;

import androidx.annotation.NonNull;
import com.solraren.android.internal.features.config.models.JsonConfig;
import app.util2.DeveloperPreferenceKey;
import text.StringUtils;

/**
 * Decide if the current event should start a new session.
 */

public final class SessionStarter implements Transformer<AnalyticsEvent.EventBuilder, AnalyticsEvent.EventBuilder> {
    public final SessionEventPublisher state;
    public boolean started;

    public SessionStarter(final SessionEventPublisher state) {
        this.state = state;
    }

    @NonNull
    @Override public final AnalyticsEvent.EventBuilder apply(@NonNull final AnalyticsEvent.EventBuilder event) {

        // The first event only counts when its type is not 2; every later event counts.
        final boolean eligible = started || event.type != 2;
        started = true;

        final boolean shouldStartSession;
        if (eligible) {
            // Read the previous event time before recording this one.
            final ScopedPreferences timestampPrefs = state.eventStore.timestampPrefs;
            final long lastTimestamp = StringUtils.isEmpty("last_event_timestamp")
                    ? 0L
                    : timestampPrefs.preferences.getLong(ScopedPreferences.scopedKey("last_event_timestamp"), 0L);
            // The stored time is updated for every eligible event, whether or not a session
            // starts.
            state.eventStore.timestampPrefs.setLastEventTimestamp(event.timestampMillis);
            shouldStartSession = evaluateStartSession(lastTimestamp, state.configSource, event);
        } else {
            shouldStartSession = false;
        }

        if (shouldStartSession) {
            // The number is incremented before it is stored, so a count of 3 becomes 4 under "sid"
            // and in the log line.
            state.sessionState.store.putInt("sid", ++state.sessionNumber);
            state.screenCount = 0;
            state.sessionState.store.putInt("screen_count", 0);
            state.tracker.startSession(state.sessionState, state.userProvider);
            state.pipeline.putBoolean(DeveloperPreferenceKey.FORGET_ME, false);
            state.log.info("Starting session number: %d", state.sessionNumber);
        }
        return event;
    }

    private boolean evaluateStartSession(final long lastTimestamp,
            final SessionConfigurationSource sessionConfigurationSource,
            final AnalyticsEvent.EventBuilder event) {
        boolean start = false;
        final ListProvider<JsonConfig.ProjectConfiguration> config = sessionConfigurationSource.get();
        // A stored or default value of 0 means no previous time, so that event never starts a
        // session.
        if (lastTimestamp != 0L) {
            // Only types 1 and 0 can start a session, and only when the configuration is not
            // ListProvider.EMPTY.
            if (config != ListProvider.EMPTY && (event.type == 1 || event.type == 0)) {
                // The developer flag forces the timeout to 0, so any qualifying event with a
                // non-negative gap starts a session.
                final long sessionTimeout = state.pipeline.getBoolean(DeveloperPreferenceKey.DEVELOPER_SESSION_TIMEOUT_TO_0, false) ?
                    0 : config.getProjectConfiguration().sessionTimeout;
                final long now = event.timestampMillis;
                // The comparison is inclusive: with a last time of 10000, a current time of 40000
                // and a timeout of 30000, the gap equals the timeout and a session starts.
                start = (now - lastTimestamp) >= sessionTimeout;
            }
        }
        return start;
    }
}
