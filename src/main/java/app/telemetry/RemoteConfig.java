package app.telemetry;

/**
 * Receives a configuration value of type T.
 */
public interface RemoteConfig<T> {
    void accept(@l0.o0_2 T config);
}
