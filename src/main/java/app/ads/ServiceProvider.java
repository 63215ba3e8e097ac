package app.ads;

import androidx.annotation.NonNull;
import app.connection.ConnectionService;

/**
 * Source of the shared connection service; implementations must not return null.
 */
public interface ServiceProvider {
    @NonNull
    ConnectionService getService();
}
