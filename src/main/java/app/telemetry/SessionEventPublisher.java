/*
 * Turns analytics events into compact JSON and pushes each one to an event sink. The constructor
 * seeds the session number and event counter from a session-state node and builds a serialized
 * flow on the queue consumer. It then registers itself as a task on that flow and attaches a
 * SessionStartTask to the session model's "sid" entry. When perform runs, it reads the flow's
 * current value, picks key names by event type, and forwards the resulting JSON wrapped in a
 * ListProvider. The step factories pass this publisher into the flow stages.
 */
package app.telemetry;

import android.app.Application;

import androidx.annotation.NonNull;

import com.solraren.android.internal.features.config.models.JsonConfig;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.customvar.CustomVar;
import logging.Logger;
import app.util2.PreferencesStore;

public final class SessionEventPublisher implements CacheTask
{
    @NonNull
    public final CacheManager2 cacheManager;
    /**
     * Source of the starting session number and event counter, also handed to the data collector
     * at the end of construction.
     */
    @NonNull
    public final NumericNode sessionState;
    @NonNull
    public final CacheProvider<ListProvider<JsonConfig.ProjectConfiguration>> configSource;
    @NonNull
    public final SettingsHolder settingsHolder;
    /**
     * Receives every serialized event, each wrapped in its own ListProvider.
     */
    @NonNull
    public final EventSink<ListProvider<JSONObject>> eventSink;
    @NonNull
    public final SessionDataCollector dataCollector;
    @NonNull
    public final Logger log = new Logger("Session");
    /**
     * Public mutable copies seeded once from the session-state node at construction.
     */
    public int sessionNumber;
    public int eventCounter;
    /**
     * The assembled event flow; its current value is what perform serializes.
     */
    @NonNull
    public final CacheSettings sessionFlow;
    @NonNull
    public final Clock clock;
    /**
     * Read from AnalyticsModule's static preferencesStore, which the constructor accesses only
     * after calling getInstance.
     */
    @NonNull
    public final PreferencesStore pipeline;

    public SessionEventPublisher(@NonNull final Application app,
                                 @NonNull final NumericNode sessionStateNode,
                                 @NonNull final CacheManager2 cacheManager,
                                 @NonNull final QueueConsumers.QueueConsumer queueConsumer,
                                 @NonNull final EventSink configSource,
                                 @NonNull final SettingsHolder settingsHolder,
                                 @NonNull final EventSink eventSink,
                                 @NonNull final DefaultClock clock,
                                 @NonNull final ModelOwner sessionModel,
                                 @NonNull final SessionDataCollector dataCollector)
    {
        // The returned instance is discarded; the call comes first because the next line reads the
        // module's static preferencesStore.
        AnalyticsModule.getInstance(app);
        this.pipeline = AnalyticsModule.preferencesStore;
        this.sessionState = sessionStateNode;
        this.cacheManager = cacheManager;
        this.configSource = configSource;
        this.settingsHolder = settingsHolder;
        this.eventSink = eventSink;
        this.dataCollector = dataCollector;
        sessionNumber = sessionStateNode.getSessionNumber();
        eventCounter = sessionStateNode.getEventCounter();
        this.clock = clock;
        // Built from an empty ListProvider, the flow is serialized and observed on the queue
        // consumer. Values then pass through StartStep and FirstCallFilter as maps, SessionStarter
        // and ScreenCountIncrementer as peeks, and CaptureStep as a filter, in that order.
        this.sessionFlow = Observables.obtain(ListProvider.empty())
            .withStages(new PipelineStage[]{queueConsumer})
            .serialized()
            .observeOn(queueConsumer)
            .then()
            .map(createStartStep())
            .then()
            .map(createEventFilter())
            .then()
            .peek(createSinkStep())
            .peek(createFilterStep())
            .filter(createCaptureStep())
            .build();
        // Adds this publisher as a task of the flow so that perform can act on the flow's value;
        // it must follow build so sessionFlow is already set.
        this.sessionFlow.addTask(this);
        // Hooks the model's "sid" entry to a SessionStartTask bound to this publisher.
        observeSource(sessionModel.lookup("sid"));

        this.log.info("Starting with user id: %s session number: %d", cacheManager.getUserId(), sessionNumber);
        // Runs last, once every field is assigned, so the collector sees a fully built publisher.
        this.dataCollector.populateSession(this.sessionState, this.cacheManager);
    }

    /**
     * Each call adds a new SessionStartTask to the given source; calling it twice on one source
     * adds two tasks.
     */
    public final void observeSource(@NonNull final CacheSettings sessionSource)
    {
        sessionSource.addTask(new SessionStartTask(this, sessionSource));
    }

    @Override
    public final void perform()
    {
        // Does nothing when the flow holds no value; getValue is read only after hasValue returns
        // true.
        if (((ListProvider) sessionFlow.get()).hasValue())
        {
            // The value must be an AnalyticsEvent, or this cast throws.
            final AnalyticsEvent event = (AnalyticsEvent) ((ListProvider) sessionFlow.get()).getValue();
            // Each branch assigns json exactly once; it is null only for an unrecognized type.
            final JSONObject json;
            if (event instanceof ScreenViewEvent)
            {
                final ScreenViewEvent screenView = (ScreenViewEvent) event;
                // Each branch starts from the shared base JSON and adds keys for its type. A
                // JSONException is logged, and the partly filled json is still sent below.
                json = EventSerializer.toBaseJson(screenView);
                try
                {
                    json.put("sl", screenView.screenLoadTime);
                    final CustomVar[] customVars = screenView.customVars;
                    // "cv" is written only when at least one custom var exists, so an empty array
                    // leaves the key absent.
                    if (customVars.length > 0)
                    {
                        json.put("cv", CustomVar.Companion.toJson(customVars));
                    }
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[ScreenViewEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof TapEvent)
            {
                final TapEvent tap = (TapEvent) event;
                json = EventSerializer.toBaseJson(tap);
                try
                {
                    json.put("tvp", tap.targetViewPath);
                    // In org.json, put with a null value removes the key, so "tvt" and "tvac" do
                    // not appear in the output at all.
                    json.put("tvt", null);
                    json.put("tvac", null);
                    json.put("ur", tap.unresponsive);
                    EventSerializer.appendTargetDetails(tap);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[TapEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof LongPressEvent)
            {
                final LongPressEvent longPress = (LongPressEvent) event;
                json = EventSerializer.toBaseJson(longPress);
                try
                {
                    json.put("tvp", longPress.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    EventSerializer.appendTargetDetails(longPress);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[LongPressEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof DragEvent)
            {
                final DragEvent drag = (DragEvent) event;
                json = EventSerializer.toBaseJson(drag);
                try
                {
                    json.put("tvp", drag.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    // Drag and flick use the same keys: "fd" for finger direction, "tvd" for
                    // target view distance and "tvv" for velocity.
                    json.put("fd", drag.fingerDirection);
                    json.put("tvd", drag.targetViewDistance);
                    json.put("tvv", drag.targetViewVelocity);
                    EventSerializer.appendTargetDetails(drag);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[DragEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof FlickEvent)
            {
                final FlickEvent flick = (FlickEvent) event;
                json = EventSerializer.toBaseJson(flick);
                try
                {
                    json.put("tvp", flick.targetViewPath);
                    json.put("tvt", null);
                    json.put("tvac", null);
                    json.put("fd", flick.fingerDirection);
                    json.put("tvd", flick.targetViewDistance);
                    json.put("tvv", flick.targetViewVelocity);
                    EventSerializer.appendTargetDetails(flick);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[FlickEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof CrashEvent)
            {
                final CrashEvent crash = (CrashEvent) event;
                json = EventSerializer.toBaseJson(crash);
                try
                {
                    // Any of these values that is null drops its key instead of being written as
                    // null.
                    json.put("m", crash.message);
                    json.put("co", crash.origin);
                    json.put("cf", crash.crashFile);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[CrashEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof AppStartEvent)
            {
                // App start, show and hide events, like session end, carry only the base fields.
                json = EventSerializer.toBaseJson((AppStartEvent) event);
            }
            else if (event instanceof AppShowEvent)
            {
                json = EventSerializer.toBaseJson((AppShowEvent) event);
            }
            else if (event instanceof AppHideEvent)
            {
                json = EventSerializer.toBaseJson((AppHideEvent) event);
            }
            else if (event instanceof TransitionEvent)
            {
                final TransitionEvent transition = (TransitionEvent) event;
                json = EventSerializer.toBaseJson(transition);
                try
                {
                    json.put("tr", transition.transition);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[DragEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof NetworkRequestMetricEvent)
            {
                final NetworkRequestMetricEvent request = (NetworkRequestMetricEvent) event;
                json = EventSerializer.toBaseJson(request);
                try
                {
                    // Request metrics are nested under "nrm" rather than placed at the top level;
                    // putOpt always writes here because metric is never null.
                    final JSONObject metric = new JSONObject();
                    metric.put("hm", request.httpMethod);
                    metric.put("u", request.url);
                    metric.put("sc", request.statusCode);
                    metric.put("rst", request.requestStartTime);
                    metric.put("rpt", request.responseTime);
                    metric.put("src", request.source);
                    json.putOpt("nrm", metric);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[NetworkRequestMetricEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof UserIdentifierEvent)
            {
                final UserIdentifierEvent identifier = (UserIdentifierEvent) event;
                json = EventSerializer.toBaseJson(identifier);
                try
                {
                    // putOpt leaves "chi" out entirely when hashedIdentifier is null.
                    json.putOpt("chi", identifier.hashedIdentifier);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[UserIdentifierEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof DynamicStringVarEvent)
            {
                final DynamicStringVarEvent stringVar = (DynamicStringVarEvent) event;
                json = EventSerializer.toBaseJson(stringVar);
                try
                {
                    // Dynamic string and int variables share the same "k" and "v" keys.
                    json.put("k", stringVar.key);
                    json.put("v", stringVar.value);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof DynamicIntVarEvent)
            {
                final DynamicIntVarEvent intVar = (DynamicIntVarEvent) event;
                json = EventSerializer.toBaseJson(intVar);
                try
                {
                    json.put("k", intVar.key);
                    json.put("v", intVar.value);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[DynamicStringVarEvent] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof SessionEndEvent)
            {
                json = EventSerializer.toBaseJson((SessionEndEvent) event);
            }
            else if (event instanceof CustomErrorEvent)
            {
                final CustomErrorEvent customError = (CustomErrorEvent) event;
                json = EventSerializer.toBaseJson(customError);
                try
                {
                    // Custom errors are nested under "cur", holding relative time, message, source
                    // and an attributes object.
                    final JSONObject error = new JSONObject();
                    error.put("rt", customError.relativeTime);
                    error.put("message", customError.message);
                    error.put("src", customError.source);
                    final JSONObject attributes = new JSONObject();
                    // Each map entry is copied as is. An empty map gives an empty attributes
                    // object, and a null value drops that entry. A null key throws, which skips
                    // "cur" and sends the base JSON.
                    for (Map.Entry<String, String> entry : customError.attributes.entrySet())
                    {
                        attributes.put(entry.getKey(), entry.getValue());
                    }
                    error.putOpt("attributes", attributes);
                    json.putOpt("cur", error);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[Custom Error] Error in json proxy : %s", e.getMessage());
                }
            }
            else if (event instanceof JavascriptErrorEvent)
            {
                final JavascriptErrorEvent jsError = (JavascriptErrorEvent) event;
                json = EventSerializer.toBaseJson(jsError);
                try
                {
                    // JavaScript error details are nested under "jsr", with line and column stored
                    // as "lineno" and "colno".
                    final JSONObject error = new JSONObject();
                    error.put("filename", jsError.filename);
                    error.put("lineno", jsError.lineNumber);
                    error.put("colno", jsError.columnNumber);
                    error.put("src", jsError.source);
                    error.put("rt", jsError.relativeTime);
                    error.put("m", jsError.message);
                    json.putOpt("jsr", error);
                }
                catch (JSONException e)
                {
                    EventSerializer.LOG.warn(e, "[Javascript Error] Error in json proxy : %s", e.getMessage());
                }
            }
            else
            {
                // Unrecognized event types are logged and dropped; nothing reaches the sink.
                EventSerializer.LOG.error("!!Wrong event type sent! returning null.");
                json = null;
            }
            if (json != null)
            {
                // The event logs itself before its JSON is wrapped, with a null second argument,
                // and pushed to the sink.
                event.log();
                log.debug("Pushing event: [ %s ] through the stream", json);
                eventSink.accept(new ListProvider<>(json, null));
            }
        }
    }

    /**
     * Each instance factory hands this publisher to its step, so the step can reach the
     * publisher's fields.
     */
    @NonNull
    public final StartStep createStartStep()
    {
        return new StartStep(this);
    }

    @NonNull
    public final CaptureStep createCaptureStep()
    {
        return new CaptureStep(this);
    }

    @NonNull
    public final ScreenCountIncrementer createFilterStep()
    {
        return new ScreenCountIncrementer(this);
    }

    @NonNull
    public final SessionStarter createSinkStep()
    {
        return new SessionStarter(this);
    }

    /**
     * Static because FirstCallFilter takes no publisher reference.
     */
    @NonNull
    public static FirstCallFilter createEventFilter()
    {
        return new FirstCallFilter();
    }

}
