package app.telemetry;

public final class RegularScreenRecorder {

    @if1.l_2
    public final logging.Logger logger;

    @if1.l_2
    public final ValueSource<SnapshotState> statusRepository;

    @if1.l_2
    public final ScreenGraphProducer screenGraphProducer;

    @if1.l_2
    public final MarkerInterface callback;

    @if1.l_2
    public final ScreenViewState glassPane;

    /**
     * Every dependency is checked non-null before assignment, so a missing argument fails at
     * construction.
     */
    public RegularScreenRecorder(@if1.l_2 ScreenGraphProducer screenGraphProducer,
                                  @if1.l_2 Observables.MutableValue statusRepository,
                                  @if1.l_2 ScreenCallback callback,
                                  @if1.l_2 GlassPane glassPane)
    {
        xt.k0_2.p(screenGraphProducer, "screenGraphProducer");
        xt.k0_2.p(statusRepository, "statusRepository");
        xt.k0_2.p(callback, "callback");
        xt.k0_2.p(glassPane, "glassPane");
        this.screenGraphProducer = screenGraphProducer;
        this.statusRepository = statusRepository;
        this.callback = callback;
        this.glassPane = glassPane;
        this.logger = new logging.Logger("RegularScreenRecorder");
    }
}
