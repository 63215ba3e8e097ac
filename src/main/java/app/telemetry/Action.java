package app.telemetry;

/**
 * A single action with no arguments and no result.
 */
public interface Action {
    void perform();
}
