/*
 * KeyedValue built with the string "NONE" and null as its two constructor arguments.
 */
package app.telemetry;

public final class NoneState extends KeyedValue {

    public NoneState() {
        super("NONE", null);
    }
}
