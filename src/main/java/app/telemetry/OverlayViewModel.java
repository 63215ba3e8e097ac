package app.telemetry;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.logging.Logger;
import app.tcf.Strings;
import if1.NotNull;
import xt.Intrinsics;

public final class OverlayViewModel {
    @NotNull
    public final RegularScreenRecController regularSnapshotCaptureUseCase;
    @NotNull
    public final ScrollSnapshotCapturer scrollViewCaptureUseCase;
    @NotNull
    public final RecyclerViewCapture recyclerViewCaptureUseCase;
    @NotNull
    public final GlassPane glassPane;
    @NotNull
    public final ScrollableViewFinder snapshotConfigCreator;
    @NotNull
    public final AppComponents navigator;
    @NotNull
    public final ValueSource<CaptureOutcome> statusRepository;
    @NotNull
    public final Logger logger;
    @NotNull
    public final ax.b0_2 scope;

    public OverlayViewModel(@NotNull RegularScreenRecController regularScreenRecController, @NotNull ScrollSnapshotCapturer scrollSnapshotCapturer, @NotNull RecyclerViewCapture recyclerViewCapture, @NotNull ScreenViewState screenViewState, @NotNull ScrollableViewFinder scrollableViewFinder, @NotNull AppComponents appComponents, @NotNull StatusRepository.Store statusRepository) {
        Intrinsics.p(regularScreenRecController, "regularSnapshotCaptureUseCase");
        Intrinsics.p(scrollSnapshotCapturer, "scrollViewCaptureUseCase");
        Intrinsics.p(recyclerViewCapture, "recyclerViewCaptureUseCase");
        Intrinsics.p(screenViewState, "glassPane");
        Intrinsics.p(scrollableViewFinder, "snapshotConfigCreator");
        Intrinsics.p(appComponents, "navigator");
        Intrinsics.p(statusRepository, "statusRepository");
        this.regularSnapshotCaptureUseCase = regularScreenRecController;
        this.scrollViewCaptureUseCase = scrollSnapshotCapturer;
        this.recyclerViewCaptureUseCase = recyclerViewCapture;
        this.glassPane = screenViewState;
        this.snapshotConfigCreator = scrollableViewFinder;
        this.navigator = appComponents;
        this.statusRepository = statusRepository;
        this.logger = new Logger("OverlayViewModel");
        this.scope = ax.m2_2.c(null, 1, null);
    }

    /**
     * Publishes Idle first, then exactly one Failed outcome on each failure path; a successful
     * capture reports through the callback instead.
     */
    public final void captureScreen() {
        RegularScreenRecorder regularScreenRecorder = this.regularSnapshotCaptureUseCase.regularScreenRecProvider;
        CaptureContext.Default context = CaptureContext.Default.instance;
        regularScreenRecorder.getClass();
        Intrinsics.p(context, "context");
        ViewGroup viewGroup = ((ScreenViewState) regularScreenRecorder.glassPane).bodySmallStrong.get();
        ScreenViewState screenViewState = (ScreenViewState) regularScreenRecorder.glassPane;
        String screenView = screenViewState.subhead;
        String screenName = screenViewState.bodyStrong;
        regularScreenRecorder.statusRepository.accept(CaptureOutcome.Idle.instance);
        // A null screen name is sent as "" so Failed outcomes always carry a non-null name.
        if (screenName == null) {
            screenName = "";
        }
        // Without a screen view there is nothing to attribute the capture to, so it fails as
        // Unknown before touching the view tree.
        if (screenView == null) {
            regularScreenRecorder.logger.v("Failed to capture screen, no screenview");
            regularScreenRecorder.statusRepository.accept(new CaptureOutcome.Failed(CaptureOutcome.FailureReason.Unknown.instance, screenName));
            return;
        }
        if (viewGroup != null) {
            try {
                regularScreenRecorder.screenGraphProducer.capture(viewGroup, screenView, screenName,
                        ((ScreenViewState) regularScreenRecorder.glassPane).body, regularScreenRecorder.callback);
            } catch (IllegalArgumentException e) {
                regularScreenRecorder.logger.error(e, "Failed to capture screen.");
                String message = e.getMessage();
                // Messages mentioning "hardware bitmap" map to Timeout; any other
                // IllegalArgumentException maps to NoScreenshot.
                CaptureOutcome.FailureReason failureReason = message != null && uw.h0_2.T2(message, "hardware bitmap", false, 2, null)
                        ? CaptureOutcome.FailureReason.Timeout.instance
                        : CaptureOutcome.FailureReason.NoScreenshot.instance;
                regularScreenRecorder.statusRepository.accept(new CaptureOutcome.Failed(failureReason, screenName));
            }
            // Returns whether capture succeeded or failed, so the null-decorView report below runs
            // only when viewGroup is null.
            return;
        }
        regularScreenRecorder.logger.v("Failed to capture screen, decorView is null");
        regularScreenRecorder.statusRepository.accept(new CaptureOutcome.Failed(CaptureOutcome.FailureReason.NoScreenshot.instance, screenName));
    }

    /**
     * Picks a capture path from the root view's scroll layout: RecyclerView job, scroll-view job,
     * Unknown failure, or a plain screen capture.
     */
    public final void handleSnapshotConfig() {
        ScrollResult scrollResult;
        ViewGroup viewGroup = ((ScreenViewState) this.glassPane).bodySmallStrong.get();
        if (viewGroup != null) {
            this.snapshotConfigCreator.getClass();
            Intrinsics.p(viewGroup, "rootView");
            // With the long_snapshot feature off, every screen is treated as non-scrolling and
            // captured once.
            if (!ProjectConfigKt.isFeatureEnabled(AnalyticsModule.instance, "long_snapshot")) {
                scrollResult = ScrollResult.NoScroll.instance;
            } else {
                scrollResult = ScrollableViewFinder.createConfiguration(viewGroup, true);
                // Retries with the flag false when the first search finds no scroll or an unknown
                // layout.
                if ((scrollResult instanceof ScrollResult.NoScroll) || (scrollResult instanceof ScrollResult.Unknown)) {
                    scrollResult = ScrollableViewFinder.createConfiguration(viewGroup, false);
                }
            }
        } else {
            // A missing root view ends up as Unknown below, so it is reported as a failure rather
            // than captured.
            scrollResult = null;
        }
        if (scrollResult == null) {
            scrollResult = new ScrollResult.Unknown();
        }
        // NoScroll, and any result that is neither vertical nor Unknown, falls through to a
        // single-screen capture.
        if (!(scrollResult instanceof ScrollResult.NoScroll)) {
            if (scrollResult instanceof ScrollAxis.VerticalScroll) {
                ScrollAxis.VerticalScroll verticalScroll = (ScrollAxis.VerticalScroll) scrollResult;
                if (verticalScroll.view instanceof RecyclerView) {
                    // Jobs are launched on the view model's scope; this method returns before the
                    // capture finishes.
                    ax.k_2.f(ax.q0_2.a(this.scope.s(ax.g1_2.a())), null, null, new RecyclerSnapshotJob(this, verticalScroll, null), 3, null);
                    return;
                } else {
                    ax.k_2.f(ax.q0_2.a(this.scope.s(ax.g1_2.a())), null, null, new ScrollSnapshotJob(this, verticalScroll, null), 3, null);
                    return;
                }
            }
            if (scrollResult instanceof ScrollResult.Unknown) {
                Logger logger = this.logger;
                logger.i(Strings.concat("Unknown snapshot configuration: ", ((ScrollResult.Unknown) scrollResult).detail));
                ValueSource<CaptureOutcome> valueSource = this.statusRepository;
                CaptureOutcome.FailureReason failureReason = CaptureOutcome.FailureReason.Unknown.instance;
                String str = ((ScreenViewState) this.glassPane).bodyStrong;
                if (str == null) {
                    str = "";
                }
                valueSource.accept(new CaptureOutcome.Failed(failureReason, str));
                return;
            }
        }
        captureScreen();
    }
}
