/*
 * Represents a screen view as event type 4. It adds a duration, an optional screen name and custom
 * variables to the base event fields, and writes a trace line for the event.
 */
package app.telemetry;

import java.util.Arrays;

import app.customvar.CustomVar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class ScreenViewEvent extends AnalyticsEvent {
    public final int duration;

    @Nullable
    public final String screenName;

    @NonNull
    public final CustomVar[] customVariables;

    public static final class ScreenViewBuilder extends AnalyticsEvent.EventBuilder {

        public int duration;

        public String screenName;

        @NonNull
        public CustomVar[] customVariables;

        public ScreenViewBuilder() {
            super.setType(4);
            // Starting with an empty array keeps customVariables non-null, so log uses the short
            // format unless variables are set.
            this.customVariables = new CustomVar[0];
        }

        @Override // app.telemetry.AnalyticsEvent.EventBuilder
        @NonNull
        public final AnalyticsEvent build() {
            return new ScreenViewEvent(this);
        }

        @NonNull
        public final CustomVar[] getCustomVariables() {
            return this.customVariables;
        }

        public final int getDuration() {
            return this.duration;
        }

        public final String getScreenName() {
            return this.screenName;
        }
    }

    public ScreenViewEvent(ScreenViewBuilder screenViewBuilder) {
        super(screenViewBuilder);
        this.duration = screenViewBuilder.getDuration();
        this.screenName = screenViewBuilder.screenName;
        // Holds the builder's array itself, not a copy.
        this.customVariables = screenViewBuilder.getCustomVariables();
    }

    @Override // app.telemetry.AnalyticsEvent
    public final void log() {
        // Example: a screen named Home with number 3 and no variables traces "ScreenView - Screen
        // name: Home - Screen number: 3". With variables, the formatted list is appended after
        // cVars.
        if (this.customVariables.length == 0) {
            LOGGER.trace("ScreenView - Screen name: %s - Screen number: %d", this.screenName, Integer.valueOf(this.screenNumber));
        } else {
            LOGGER.trace("ScreenView - Screen name: %s - Screen number: %d - cVars %s", this.screenName, Integer.valueOf(this.screenNumber), CustomVar.Companion.format(Arrays.asList(this.customVariables)));
        }
    }
}
