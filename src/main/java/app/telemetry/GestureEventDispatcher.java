package app.telemetry;

import network.NetworkEvent;

public final class GestureEventDispatcher {
    @l0.o0_2
    public final Pipeline pipeline;
    @l0.o0_2
    public final GestureConfig config;
    @l0.o0_2
    public final StateProvider stateProvider;

    public GestureEventDispatcher(@l0.o0_2 Pipeline pipeline, @l0.o0_2 StateProvider stateProvider, @l0.o0_2 GestureConfig config) {
        this.pipeline = pipeline;
        this.stateProvider = stateProvider;
        this.config = config;
    }

    /**
     * Copies the network request's method, URL, status, timing and source into a type-21 event and
     * hands it to the pipeline sink.
     */
    public final void dispatch(@l0.o0_2 NetworkEvent request) {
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
