/*
 * Lets an implementing type report a count as an int.
 */
package app.telemetry;

public interface Sized {
    int getCount();
}
