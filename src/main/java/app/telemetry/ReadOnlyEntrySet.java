package app.telemetry;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * Entry set view that forwards lookups to the delegate but hands out entries through a read-only
 * iterator.
 */
public final class ReadOnlyEntrySet<K, V> extends ReadOnlyCollection implements Set<Map.Entry<? extends K, ? extends V>> {
    @NotNull
    public final Set<Map.Entry<K, V>> entries;

    public ReadOnlyEntrySet(@NotNull Set<? extends Map.Entry<? extends K, ? extends V>> delegate) {
        super(delegate);
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // The cast only widens the type parameters; entries and delegate refer to the same set.
        this.entries = (Set<Map.Entry<K, V>>) (Set) delegate;
    }

    @Override
    public final boolean contains(Object element) {
        // Any non-entry element returns false without querying the delegate.
        return (element instanceof Map.Entry)
                && this.delegate.contains((Map.Entry) element);
    }

    @NotNull
    @Override
    public final Iterator<Map.Entry<? extends K, ? extends V>> iterator() {
        // Each entry is wrapped as it is returned, so callers never get the delegate's own entry
        // objects.
        return new ReadOnlyEntryIterator(this.entries.iterator());
    }
}
