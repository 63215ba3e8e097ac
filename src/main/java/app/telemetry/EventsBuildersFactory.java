/*
 * Creates event builders from a numeric type code and stamps each one with shared metadata before
 * returning it. The metadata is the session id, the next value of the index counter, a priority
 * based on orientation, a JSON object of library and app versions, the session number and event
 * counter from the publisher, and, when sessionInfo is set, a label taken from it. setSessionInfo
 * must be called before builderFor for the label to be applied. The context constructor gets its
 * gateway from the AnalyticsModule instance for that context, while the test constructor takes the
 * gateway directly.
 */
package app.telemetry;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import vh.StringUtils;

public final class EventsBuildersFactory {
    @androidx.annotation.NonNull public final DisplayInfoProvider dependencies;
    @androidx.annotation.NonNull public final SessionEventPublisher sdkConfig;
    @androidx.annotation.NonNull public final CacheManager2 timeSource;
    @androidx.annotation.NonNull public final AppConfig gateway;
    /**
     * Only setSessionInfo assigns this field, always with a ScreenViewState. builderFor casts it
     * back to that type, so any other Hook placed in this public field fails at the cast.
     */
    @androidx.annotation.Nullable
    public Hook sessionInfo;

    public EventsBuildersFactory(
            @androidx.annotation.NonNull final Context context,
            @androidx.annotation.NonNull final SessionEventPublisher sdkConfig,
            @androidx.annotation.NonNull final CacheManager2 timeSource,
            @androidx.annotation.NonNull final DisplayInfoProvider dependencies) {
        // The module is looked up for the context first; the config itself is held statically.
        this(dependencies, sdkConfig, timeSource, AnalyticsModule.getInstance(context).sessionTracker);
    }

    /**
     * Lets tests pass in a gateway instead of looking one up through AnalyticsModule.
     */
    @androidx.annotation.VisibleForTesting
    public EventsBuildersFactory(
            @androidx.annotation.NonNull final DisplayInfoProvider dependencies,
            @androidx.annotation.NonNull final SessionEventPublisher sdkConfig,
            @androidx.annotation.NonNull final CacheManager2 timeSource,
            @androidx.annotation.NonNull final AppConfig gateway) {
        this.dependencies = dependencies;
        this.sdkConfig = sdkConfig;
        this.timeSource = timeSource;
        this.gateway = gateway;
    }

    public final void setSessionInfo(@androidx.annotation.NonNull final ScreenViewState sessionInfo) {
        this.sessionInfo = sessionInfo;
    }

    @androidx.annotation.NonNull
    public final <T extends AnalyticsEvent.EventBuilder> T builderFor(final int eventType) {
        final T builder;
        switch (eventType) {
            case 0:
                builder = (T) new ErrorEvent.Builder();
                break;
            case 1:
                builder = (T) new ScreenViewEvent.ScreenViewBuilder();
                break;
            case 2:
                builder = (T) new TapEvent.Builder();
                break;
            case 4:
                builder = (T) new ScrollEvent.Builder();
                break;
            case 6:
                builder = (T) new LongPressEvent.Builder();
                break;
            case 8:
                builder = (T) new ViewEvent.Builder();
                break;
            case 9:
                builder = (T) new FormEvent.Builder();
                break;
            case 10:
                builder = (T) new SrEvent.Builder();
                break;
            case 16:
                builder = (T) new DynamicVariable.Builder();
                break;
            case 17:
                builder = (T) new CrashReport.CrashReportBuilder();
                break;
            case 18:
                builder = (T) new NetworkRequestMetricEvent.Builder();
                break;
            case 19:
                builder = (T) new AppStartEvent.Builder();
                break;
            case 21:
                builder = (T) new DynamicVariableEvent.DynamicVariableEventBuilder();
                break;
            case 22:
                builder = (T) new FastSwipeEvent.FastSwipeEventBuilder();
                break;
            case 24:
                builder = (T) new SlowSwipeAction.Builder();
                break;
            case 25:
                builder = (T) new ActionEvent.Builder();
                break;
            case 26:
                builder = (T) new JavascriptErrorEvent.Builder();
                break;
            // Codes with no case of their own, such as 3, 5, 7, 11 to 15, 20 and 23, and also
            // negative codes, get a crash-report builder with errorCode 1 and an explanatory
            // message instead of an exception.
            default:
                final CrashReport.CrashReportBuilder errorBuilder = new CrashReport.CrashReportBuilder();
                builder = (T) errorBuilder;
                errorBuilder.errorCode = 1;
                errorBuilder.errorMessage = "EventsBuildersFactory.builderFor was called with an invalid type";
                break;
        }
        builder.sessionId = dependencies.sessionId;
        // Every call uses up one index, even if the caller later throws the builder away.
        builder.index = dependencies.indexCounter.next();
        // 1 in landscape, 0 otherwise
        builder.priority = dependencies.context.getResources().getConfiguration().orientation != 2 ? 0 : 1;
        // If any put throws, the error is logged and the partly filled object is still attached to
        // the builder.
        final JSONObject versionOrigin = new JSONObject();
        try {
            versionOrigin.put("sv", "4.21.0");
            versionOrigin.put("sb", 1042100);
            versionOrigin.put("av", dependencies.applicationInfo.getAppVersion());
            versionOrigin.put("ab", dependencies.applicationInfo.getAppBuild());
        } catch (JSONException e) {
            dependencies.logger.error(e, "Failed to get json version Origin for DeviceInfo.");
        }
        builder.versionOrigin = versionOrigin;
        builder.eventSequenceNumber = sdkConfig.sessionNumber;
        builder.screenNumber = sdkConfig.eventCounter;

        // The field is read once into a local, so the null check and the cast both use the same
        // reference.
        Hook sessionInfo = this.sessionInfo;
        if (sessionInfo != null) {
            final String screenName = ((ScreenViewState) sessionInfo).sessionId;
            // A null or empty sessionId leaves label at the builder's own value.
            if (!StringUtils.isNullOrEmpty(screenName)) {
                builder.label = screenName;
            }
        }

        return builder;
    }
}
