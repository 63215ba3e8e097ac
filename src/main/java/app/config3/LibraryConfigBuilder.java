/*
 * Collects the parts of a LibraryConfig and passes the finished config to the Installer given at
 * construction. The three optional parts are set through chainable setters and stay null unless
 * set. Each install call captures the current values in a new LibraryConfig, so setters called
 * afterwards affect only later installs.
 */
package app.config3;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import hq.AppSettings;
import hq.StorageBackend;

import is.DataSource;

import pq.SourceProvider;
import pq.TelemetryLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class LibraryConfigBuilder {

    public final Installer installer;

    public final AppSettings appSettings;

    public StorageBackend storageBackend;

    public TelemetryLogger telemetryLogger;

    public SourceProvider<DataSource> sourceProvider;

    public LibraryConfigBuilder(@NonNull AppSettings appSettings, @NonNull Installer forceManager) {
        this.appSettings = appSettings;
        this.installer = forceManager;
    }

    public void install(@NonNull Context context) {
        // The argument order differs from the field order here, because the LibraryConfig
        // constructor takes sources before telemetry.
        this.installer.apply(context, new LibraryConfig(this.appSettings, this.storageBackend, this.sourceProvider, this.telemetryLogger));
    }

    @NonNull
    public LibraryConfigBuilder setTelemetry(@Nullable TelemetryLogger telemetryLogger) {
        this.telemetryLogger = telemetryLogger;
        return this;
    }

    @NonNull
    public LibraryConfigBuilder setStorage(@Nullable StorageBackend storageBackend) {
        this.storageBackend = storageBackend;
        return this;
    }

    @NonNull
    public LibraryConfigBuilder setSources(@Nullable SourceProvider<DataSource> sourceProvider) {
        this.sourceProvider = sourceProvider;
        return this;
    }

    /**
     * Receives the context and the built config; what applying it does is up to the implementation
     * passed to the constructor.
     */
    public interface Installer {
        void apply(@NonNull Context context, @NonNull LibraryConfig libraryConfig);
    }
}
