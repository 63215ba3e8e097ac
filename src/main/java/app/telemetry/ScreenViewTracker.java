/*
 * Feeds batches of screen-view items from an EventQueueManager into a
 * ScreenViewConfiguredPipeline. The constructor registers this object as the queue manager's
 * listener and builds the pipeline with itself, a Logger tagged "ScreenView", and the supplied
 * path, modifier and builder-factory collaborators. When events are ready, each queued item is
 * tracked against the current activity.
 */
package app.telemetry;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.util.concurrent.ConcurrentLinkedQueue;

import logging.Logger;

/**
 * Utility class to track ScreenView events.
 * It uses ScreenViewConfiguredPipeline for that purpose.
 */
public final class ScreenViewTracker implements EventQueueManager.QueueListener {


    @NonNull
    public final ScreenViewConfiguredPipeline tracker;
    @VisibleForTesting
    @NonNull
    public final EventBuffer<AnalyticsEvent.EventBuilder> eventQueue;
    @NonNull
    public final ActivityLifecycleTracker activityProvider;

    @Nullable
    public ScreenViewEvent.ScreenViewBuilder listener = null;

    public ScreenViewTracker(@NonNull final PathGenerator pathGenerator,
                             @NonNull final EventBuffer<AnalyticsEvent.EventBuilder> screenViewEventQueue,
                             @NonNull final EventQueueManager eventQueue,
                             @NonNull final EventsBuildersFactory eventsBuildersFactory,
                             @NonNull final ScreenViewModifier screenViewModifier,
                             @NonNull final ActivityLifecycleTracker activityProvider
    ) {
        final Logger logger = new Logger("ScreenView");
        // The eventQueue field stores the EventBuffer argument; the EventQueueManager parameter,
        // also named eventQueue, only receives this object as its listener.
        this.eventQueue = screenViewEventQueue;
        this.activityProvider = activityProvider;

        final ScreenViewTracker screenViewEventsListener = this;

        eventQueue.listener = screenViewEventsListener;

        this.tracker = new ScreenViewConfiguredPipeline(
                screenViewEventsListener, pathGenerator, logger, screenViewModifier, eventsBuildersFactory
        );
    }

    @Override
    public void onEventsReady(ConcurrentLinkedQueue queue) {

        final Activity activity;
        // With no current activity nothing is polled, so queued items stay for a later call; the
        // activity used is the second getCurrentActivity result.
        if (
                this.activityProvider.getCurrentActivity() != null &&
                (activity = this.activityProvider.getCurrentActivity()) != null
        ) {

            LabeledItems labeledItems;
            // Each element must be a LabeledItems or the cast throws; every one is tracked with 1L
            // as the last argument.
            while (null != (labeledItems = (LabeledItems) queue.poll())) {
                this.tracker.trackScreen(
                        activity, labeledItems.label, labeledItems.items, 1L
                );

            }
        }
    }
}
