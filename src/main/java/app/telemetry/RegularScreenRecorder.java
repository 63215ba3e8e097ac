/*
 * Holds the collaborators for regular screen recording: a screen graph producer, a repository of
 * snapshot states, a callback and a glass pane. It also makes its own logger. The constructor
 * checks each argument for null and stores it, and the class has no other methods.
 */
package app.telemetry;

public final class RegularScreenRecorder {

    @androidx.annotation.NonNull
    public final logging.Logger logger;

    @androidx.annotation.NonNull
    public final ValueSource<SnapshotState> statusRepository;

    @androidx.annotation.NonNull
    public final ScreenGraphProducer screenGraphProducer;

    @androidx.annotation.NonNull
    public final MarkerInterface callback;

    @androidx.annotation.NonNull
    public final ScreenViewState glassPane;

    /**
     * The parameters arrive as concrete types (MutableValue, ScreenCallback, GlassPane) and are
     * kept in the wider field types ValueSource, MarkerInterface and ScreenViewState, so each must
     * be assignable to its field.
     */
    public RegularScreenRecorder(@androidx.annotation.NonNull ScreenGraphProducer screenGraphProducer,
                                  @androidx.annotation.NonNull Observables.MutableValue statusRepository,
                                  @androidx.annotation.NonNull ScreenCallback callback,
                                  @androidx.annotation.NonNull GlassPane glassPane)
    {
        // All four checks run before any field is set, so a null argument throws
        // NullPointerException and no partly built recorder remains.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(screenGraphProducer, "screenGraphProducer");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(statusRepository, "statusRepository");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(callback, "callback");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(glassPane, "glassPane");
        this.screenGraphProducer = screenGraphProducer;
        this.statusRepository = statusRepository;
        this.callback = callback;
        this.glassPane = glassPane;
        this.logger = new logging.Logger("RegularScreenRecorder");
    }
}
