/*
 * Base for typed views over a private SharedPreferences file. Subclasses supply loadInitial and
 * loadValue and may remap keys through keyFor. observe builds a pipeline for a set of keys, seeded
 * with the current value and fed by a queue consumer kept in a weak map. The change listener then
 * pushes each changed key's freshly loaded value to every consumer still in that map.
 */
package app.telemetry;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

public abstract class ObservablePreferences<T extends KeyedValue> implements SharedPreferences.OnSharedPreferenceChangeListener {
    @androidx.annotation.NonNull
    public final SharedPreferences preferences;
    /**
     * Used as a weak set: the values are null, and an entry is dropped once no other reference to
     * its consumer remains.
     */
    public final WeakHashMap<ListObserver<List<T>>, Object> observers = new WeakHashMap<>();
    @androidx.annotation.NonNull
    public final T current;

    @androidx.annotation.NonNull
    public final CacheSettings observe(@androidx.annotation.NonNull String... keys) {
        List<T> of = new ArrayList<T>();
        for (String key : keys) {
            key = keyFor(key);
            of.add(loadValue(key));
        }

        Set<String> settingsKeys = new HashSet<>();
        for (String key : keys) {
            settingsKeys.add(keyFor(key));
        }
        ArrayDeque<List<T>> queue = new ArrayDeque<>();
        QueueConsumers.QueueConsumer<List<T>> consumer = new QueueConsumers.QueueConsumer<>(queue);
        observers.put(consumer, null);
        PipelineBuilder builder = Observables.obtain(Collections.singletonList(current))
                .withListeners(new UpdateListener[]{consumer})
                .build();
        // The cast requires the concrete subclass to also be a SettingsStore; otherwise observe
        // throws ClassCastException.
        ListReducer reducer = new ListReducer((SettingsStore) this, of);
        builder.setFlags(3);
        // appends an entry of kind 2 with the consumer and the reducer
        ArrayList<Object> operations = builder.operations;
        operations.add(Integer.valueOf(2));
        operations.add(consumer);
        operations.add(reducer);
        return builder
                .filter(new ContainsAnyFilter(settingsKeys))
                .toList()
                .map(new KeyFilter(settingsKeys))
                .collect();
    }

    public ObservablePreferences(@androidx.annotation.NonNull Context context, @androidx.annotation.NonNull String preferencesName) {
        super();
        preferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        // Android keeps this listener only weakly, so the instance must stay referenced for
        // callbacks to keep arriving.
        preferences.registerOnSharedPreferenceChangeListener(this);
        // loadInitial runs from this constructor, before subclass field initializers, so
        // implementations must not read their own instance fields.
        current = loadInitial();
    }

    @androidx.annotation.NonNull
    public String keyFor(@androidx.annotation.NonNull String key) {
        return key;
    }

    @androidx.annotation.NonNull
    public abstract T loadInitial();

    public abstract T loadValue(@androidx.annotation.NonNull String key);

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, @androidx.annotation.Nullable String key) {
        if (key != null) {
            for (ListObserver<List<T>> observer : observers.keySet()) {
                // Here the key arrives as stored and is not passed through keyFor. observe, by
                // contrast, gives loadValue the output of keyFor. Every observer receives the
                // value for every changed key.
                observer.accept(Collections.singletonList(loadValue(key)));
            }
        }
    }

}
