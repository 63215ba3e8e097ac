/*
 * Drives on-demand screen snapshots and reports each result to a status store.
 * handleSnapshotConfig inspects the current root view and chooses between two paths: a scrolling
 * capture launched as a coroutine on the main thread, or a single-screen capture through
 * captureScreen. Both paths read the ScreenViewState fields subhead, bodyStrong and body, which
 * ScreenTracker.changeScreen writes. Failures are posted as Failed outcomes through
 * statusRepository.
 */
package app.telemetry;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import logging.Logger;
import app.tcf.Strings;
import androidx.annotation.NonNull;
import kotlin.jvm.internal.Intrinsics;

public final class OverlayViewModel {
    @NonNull
    public final RegularScreenRecController regularSnapshotCaptureUseCase;
    @NonNull
    public final ScrollSnapshotCapturer scrollViewCaptureUseCase;
    @NonNull
    public final RecyclerViewCapture recyclerViewCaptureUseCase;
    /**
     * Received as a ScreenViewState and cast back to that type wherever it is read.
     */
    @NonNull
    public final GlassPane glassPane;
    @NonNull
    public final ScrollableViewFinder snapshotConfigCreator;
    @NonNull
    public final AppComponents navigator;
    @NonNull
    public final ValueSource<CaptureOutcome> statusRepository;
    @NonNull
    public final Logger logger;
    /**
     * A SupervisorJob, so one failed capture coroutine does not cancel the others launched under
     * it.
     */
    @NonNull
    public final kotlinx.coroutines.CompletableJob scope;

    public OverlayViewModel(@NonNull RegularScreenRecController regularScreenRecController, @NonNull ScrollSnapshotCapturer scrollSnapshotCapturer, @NonNull RecyclerViewCapture recyclerViewCapture, @NonNull ScreenViewState screenViewState, @NonNull ScrollableViewFinder scrollableViewFinder, @NonNull AppComponents appComponents, @NonNull StatusRepository.Store statusRepository) {
        Intrinsics.checkNotNullParameter(regularScreenRecController, "regularSnapshotCaptureUseCase");
        Intrinsics.checkNotNullParameter(scrollSnapshotCapturer, "scrollViewCaptureUseCase");
        Intrinsics.checkNotNullParameter(recyclerViewCapture, "recyclerViewCaptureUseCase");
        Intrinsics.checkNotNullParameter(screenViewState, "glassPane");
        Intrinsics.checkNotNullParameter(scrollableViewFinder, "snapshotConfigCreator");
        Intrinsics.checkNotNullParameter(appComponents, "navigator");
        Intrinsics.checkNotNullParameter(statusRepository, "statusRepository");
        this.regularSnapshotCaptureUseCase = regularScreenRecController;
        this.scrollViewCaptureUseCase = scrollSnapshotCapturer;
        this.recyclerViewCaptureUseCase = recyclerViewCapture;
        this.glassPane = screenViewState;
        this.snapshotConfigCreator = scrollableViewFinder;
        this.navigator = appComponents;
        this.statusRepository = statusRepository;
        this.logger = new Logger("OverlayViewModel");
        this.scope = kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }

    /**
     * Works through the recorder held by regularSnapshotCaptureUseCase, so it reads and updates
     * that recorder's glassPane, logger and statusRepository rather than the fields of this class.
     */
    public final void captureScreen() {
        RegularScreenRecorder regularScreenRecorder = this.regularSnapshotCaptureUseCase.regularScreenRecProvider;
        CaptureContext.Default context = CaptureContext.Default.instance;
        regularScreenRecorder.getClass();
        Intrinsics.checkNotNullParameter(context, "context");
        ViewGroup viewGroup = ((ScreenViewState) regularScreenRecorder.glassPane).bodySmallStrong.get();
        ScreenViewState screenViewState = (ScreenViewState) regularScreenRecorder.glassPane;
        String screenView = screenViewState.subhead;
        String screenName = screenViewState.bodyStrong;
        // Idle is posted before any check, so observers see Idle on every call, ahead of any
        // failure posted below.
        regularScreenRecorder.statusRepository.accept(CaptureOutcome.Idle.instance);
        // A missing screen name is reported as the empty string in failures.
        if (screenName == null) {
            screenName = "";
        }
        // The screen view is checked before the root view, so when both are missing the reason is
        // Unknown, not NoScreenshot.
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
                // The match is case-sensitive. A message containing "hardware bitmap" in lower
                // case maps to Timeout, while "Hardware Bitmap", any other message or null maps to
                // NoScreenshot.
                CaptureOutcome.FailureReason failureReason = message != null && kotlin.text.StringsKt.contains(message, "hardware bitmap", false)
                        ? CaptureOutcome.FailureReason.Timeout.instance
                        : CaptureOutcome.FailureReason.NoScreenshot.instance;
                regularScreenRecorder.statusRepository.accept(new CaptureOutcome.Failed(failureReason, screenName));
            }
            // No success outcome is posted here. Only IllegalArgumentException is caught; any
            // other exception propagates to the caller.
            return;
        }
        regularScreenRecorder.logger.v("Failed to capture screen, decorView is null");
        regularScreenRecorder.statusRepository.accept(new CaptureOutcome.Failed(CaptureOutcome.FailureReason.NoScreenshot.instance, screenName));
    }

    /**
     * With the long_snapshot feature off, every root view is treated as NoScroll and goes straight
     * to captureScreen.
     */
    public final void handleSnapshotConfig() {
        ScrollResult scrollResult;
        ViewGroup viewGroup = ((ScreenViewState) this.glassPane).bodySmallStrong.get();
        if (viewGroup != null) {
            this.snapshotConfigCreator.getClass();
            Intrinsics.checkNotNullParameter(viewGroup, "rootView");
            if (!ProjectConfigKt.isFeatureEnabled(AnalyticsModule.instance, "long_snapshot")) {
                scrollResult = ScrollResult.NoScroll.instance;
            } else {
                // The true pass runs first. The false pass runs only when the first finds no
                // scroll or an unknown setup, so a vertical result from the first pass always
                // wins.
                scrollResult = ScrollableViewFinder.createConfiguration(viewGroup, true);
                if ((scrollResult instanceof ScrollResult.NoScroll) || (scrollResult instanceof ScrollResult.Unknown)) {
                    scrollResult = ScrollableViewFinder.createConfiguration(viewGroup, false);
                }
            }
        } else {
            // A missing root view becomes Unknown below and is reported as a failure, without
            // trying captureScreen.
            scrollResult = null;
        }
        if (scrollResult == null) {
            scrollResult = new ScrollResult.Unknown();
        }
        // Results other than NoScroll, VerticalScroll and Unknown also fall through to
        // captureScreen.
        if (!(scrollResult instanceof ScrollResult.NoScroll)) {
            if (scrollResult instanceof ScrollAxis.VerticalScroll) {
                ScrollAxis.VerticalScroll verticalScroll = (ScrollAxis.VerticalScroll) scrollResult;
                // RecyclerView content gets its own job, and any other vertically scrolling view
                // uses the scroll capture job. Each launch wraps scope with the main dispatcher in
                // a new CoroutineScope, so cancelling scope cancels every running job.
                if (verticalScroll.view instanceof RecyclerView) {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.scope.plus(kotlinx.coroutines.Dispatchers.getMain())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RecyclerSnapshotJob(this, verticalScroll, null));
                    return;
                } else {
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(this.scope.plus(kotlinx.coroutines.Dispatchers.getMain())), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScrollSnapshotJob(this, verticalScroll, null));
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
