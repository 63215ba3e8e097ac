/*
 * Turns a captured network request into a network-request metric event. dispatch asks the
 * session's event factory for a type-21 builder and copies in the method, URL, status, request and
 * response times, and source. It then passes the builder itself, not a built event, to the
 * pipeline sink. stateProvider and config are stored but never read here.
 */
package app.telemetry;

import network.NetworkEvent;

public final class GestureEventDispatcher {
    @androidx.annotation.NonNull
    public final Pipeline pipeline;
    @androidx.annotation.NonNull
    public final GestureConfig config;
    @androidx.annotation.NonNull
    public final StateProvider stateProvider;

    public GestureEventDispatcher(@androidx.annotation.NonNull Pipeline pipeline, @androidx.annotation.NonNull StateProvider stateProvider, @androidx.annotation.NonNull GestureConfig config) {
        this.pipeline = pipeline;
        this.stateProvider = stateProvider;
        this.config = config;
    }

    public final void dispatch(@androidx.annotation.NonNull NetworkEvent request) {
        Pipeline pipeline = this.pipeline;
        EventFactory eventFactory = pipeline.session.eventFactory;
        NetworkRequestMetricEvent.Builder builder = (NetworkRequestMetricEvent.Builder) eventFactory.create(21);
        builder.method = request.httpMethod;
        builder.url = request.url;
        builder.statusCode = request.statusCode;
        builder.startTime = request.requestTime;
        builder.endTime = request.responseTime;
        builder.source = request.source;
        pipeline.sink.accept(builder);
    }
}
