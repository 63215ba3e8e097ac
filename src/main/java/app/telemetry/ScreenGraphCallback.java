package app.telemetry;

import android.view.ViewGroup;

import graph.GraphNode;

import org.jetbrains.annotations.NotNull;

/**
 * Receives the outcome of a screen capture and turns a successful one into a screen graph tagged
 * with the screen and activity names.
 */
public final class ScreenGraphCallback implements ScreenCapturer.CaptureListener {
    public final ViewGroup rootView;
    public final ScreenGraphContext captureContext;
    public final GraphNode[] graphNodes;
    public final String screenName;
    public final String activityName;
    public final MarkerInterface screenGraphCallbackListener;

    public ScreenGraphCallback(ViewGroup rootView, ScreenGraphContext captureContext, GraphNode[] graphNodes, String screenName, String activityName, MarkerInterface graphCallback) {
        this.rootView = rootView;
        this.captureContext = captureContext;
        this.graphNodes = graphNodes;
        this.screenName = screenName;
        this.activityName = activityName;
        this.screenGraphCallbackListener = graphCallback;
    }

    @Override
    public final void onError(@NotNull String error) {
        // The failure is logged and also reported as a NoScreenshot outcome, so listeners learn
        // the capture produced no image.
        this.captureContext.logger.error(error);
        this.captureContext.outcomes.accept(new AutomationResult.Failed(AutomationResult.FailureReason.NoScreenshot.INSTANCE, this.activityName));
    }

    @Override
    public final void onSnapshot(@NotNull ScreenCapturer.ViewRenderer result) {
        String screenshot = result.describeGroup(this.rootView);
        // Started is reported only after the screenshot is described, so an error thrown there
        // never leaves a started run behind.
        this.captureContext.outcomes.accept(AutomationResult.Started.INSTANCE);
        ScreenGraphContext screenGraphContext = this.captureContext;
        ScreenGraphBuilder graphBuilder = screenGraphContext.builder;
        ViewGroup viewGroup = this.rootView;
        ScreenGraph newGraph = graphBuilder.build(viewGroup, this.graphNodes, screenGraphContext.state, result, new ScreenRootInfo(viewGroup, result.isReady()));
        newGraph.screenName = this.screenName;
        newGraph.activityName = this.activityName;
        ScreenGraphState state = this.captureContext.state;
        // Anything still queued: hand the graph over to the state and let it finish first
        if (!(state.queuedNodes.isEmpty() && state.queuedViews.isEmpty())) {
            ScreenGraphState pendingState = this.captureContext.state;
            MarkerInterface markerInterface = this.screenGraphCallbackListener;
            pendingState.pending = new ScreenGraphState.Pending(newGraph, screenshot, result, markerInterface);
            pendingState.launch();
        } else {
            MarkerInterface markerInterface = this.screenGraphCallbackListener;
            boolean ready = result.isReady();
            ((XLifecycleSource) markerInterface).deliver(newGraph, screenshot, ready);
        }
    }
}
