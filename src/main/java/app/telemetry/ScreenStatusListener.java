package app.telemetry;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Capture listener that passes a successful result to the given body and, on error, reports a failed
 * snapshot state for the screen to the status repository.
 *
 * @param internalScreenName   The internal name of the screen that is captured.
 * @param statusRepository     The repository that receives the failed snapshot state.
 * @param onSuccessBody        The method to call when the screen capturer supplied a successful result.
 */
public final class ScreenStatusListener implements ScreenCapturer.CaptureListener {

        @NotNull
        public final String internalScreenName;
        @NotNull
        public final ValueSource<SnapshotState> statusRepository;
        @NotNull
        public final Function1<ScreenCapturer.ViewRenderer, Unit> onSuccessBody;

        public ScreenStatusListener(@NotNull String internalScreenName,
                                    @NotNull ValueSource<SnapshotState> statusRepository,
                                    @NotNull Function1<? super ScreenCapturer.ViewRenderer, Unit> onSuccessBody) {
            super();
            // Each check throws at once on a null argument, before any field is assigned.
            Intrinsics.checkNotNullParameter(internalScreenName, "internalScreenName");
            Intrinsics.checkNotNullParameter(statusRepository, "statusRepository");
            Intrinsics.checkNotNullParameter(onSuccessBody, "onSuccessBody");
            this.internalScreenName = internalScreenName;
            this.statusRepository = statusRepository;
            // The cast only narrows the accepted type: a function that takes any supertype of
            // ViewRenderer also takes a ViewRenderer.
            this.onSuccessBody = (Function1<ScreenCapturer.ViewRenderer, Unit>) onSuccessBody;

    }

    @Override
    public final void onSnapshot(@NotNull ScreenCapturer.ViewRenderer result) {
        Intrinsics.checkNotNullParameter(result, "result");
        // On success the result goes to the body unchanged, and nothing is sent to the status
        // repository.
        this.onSuccessBody.invoke(result);
    }

    @Override
    public final void onError(@NotNull String error) {
        Intrinsics.checkNotNullParameter(error, "error");
        // The error text is dropped. Every error is reported as the same NoScreenshot failure
        // tagged with this screen's name.
        this.statusRepository.accept(new SnapshotState.Failed(SnapshotState.FailureReason.NoScreenshot.INSTANCE, this.internalScreenName));
    }
}
