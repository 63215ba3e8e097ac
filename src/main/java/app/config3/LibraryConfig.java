/*
 * Holds the settings that LibraryConfigBuilder hands to its Installer: the required AppSettings
 * plus an optional storage backend, source provider and telemetry logger. Each getter returns its
 * public final field unchanged.
 */
package app.config3;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import hq.AppSettings;
import hq.StorageBackend;

import is.DataSource;

import pq.SourceProvider;
import pq.TelemetryLogger;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class LibraryConfig {

    public final AppSettings appSettings;

    public final StorageBackend storageBackend;

    public final SourceProvider<DataSource> sourceProvider;

    public final TelemetryLogger telemetryLogger;

    public LibraryConfig(
            @NonNull AppSettings appSettings,
            @Nullable StorageBackend storageBackend,
            @Nullable SourceProvider<DataSource> sourceProvider,
            @Nullable TelemetryLogger telemetryLogger) {
        this.appSettings = appSettings;
        this.storageBackend = storageBackend;
        this.sourceProvider = sourceProvider;
        this.telemetryLogger = telemetryLogger;
    }

    @Nullable
    public TelemetryLogger getTelemetryLogger() {
        return this.telemetryLogger;
    }

    @Nullable
    public StorageBackend getStorageBackend() {
        return this.storageBackend;
    }

    @NonNull
    public AppSettings getAppSettings() {
        return this.appSettings;
    }

    @Nullable
    public SourceProvider<DataSource> getSourceProvider() {
        return this.sourceProvider;
    }
}
