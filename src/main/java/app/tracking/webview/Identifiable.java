/*
 * Gives implementing objects one method returning their tracking identifier string.
 */
package app.tracking.webview;

public interface Identifiable {
    String getTrackingId();
}
