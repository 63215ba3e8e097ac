package support.startup;

import android.content.Context;

import java.util.List;

import androidx.annotation.NonNull;

/**
 * Contract for a component that is initialized at startup.
 *
 * @param <T> type of the initialized component
 */
public interface Initializer<T> {
    /** Create the component. */
    @NonNull T create(@NonNull Context context);
    /** Declare classes that must be initialized before this initializer executes. */
    @NonNull List<Class<? extends Initializer<?>>> dependencies();
}
