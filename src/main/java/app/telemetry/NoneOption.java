package app.telemetry;

/**
 * Boolean flag named NONE whose default value is false.
 */
public final class NoneOption extends BooleanFlag {
    public NoneOption() {
        super("NONE", Boolean.FALSE);
    }
}
