/*
 * Mutable record of one gesture analysis: its type, path descriptor, finger direction, distance,
 * velocity and an unresponsive flag that starts false.
 */
package app.telemetry;

import androidx.annotation.NonNull;

public class GestureResult {
    public int gesture;
    public BridgeKeyProvider pathDescriptor;
    public int fingerDirection;
    public double gestureDistance;
    public double gestureVelocity;
    public boolean unresponsive = false;

    @Override
    @NonNull
    public final String toString() {
        // A null path descriptor prints as empty text instead of being dereferenced, so a result
        // without a path can still be printed.
        return "GestureResult{" +
                "unresponsive=" + unresponsive +
                ", gesture=" + gesture +
                ", pathDescriptor=" + (pathDescriptor != null ? pathDescriptor.describe() : "") +
                ", fingerDirection=" + fingerDirection +
                ", gestureDistance=" + gestureDistance +
                ", gestureVelocity=" + gestureVelocity + '}';
    }
}
