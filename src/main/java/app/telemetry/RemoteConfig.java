/*
 * Declares a single-method callback that receives a non-null value of type T.
 */
package app.telemetry;

public interface RemoteConfig<T> {
    void accept(@androidx.annotation.NonNull T config);
}
