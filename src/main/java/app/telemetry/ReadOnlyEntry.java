/*
 * Presents a Map.Entry as read-only by forwarding getKey and getValue to a wrapped entry and
 * throwing UnsupportedOperationException from setValue. KMappedMarker tells Kotlin to treat the
 * entry as a read-only type.
 */
package app.telemetry;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

public final class ReadOnlyEntry<K, V> implements java.util.Map.Entry<K, V>, KMappedMarker {

    public final java.util.Map.Entry<K, V> delegate;

    @Override
    public final K getKey() {
        return this.delegate.getKey();
    }

    @Override
    public final V getValue() {
        return this.delegate.getValue();
    }

    @Override
    public final V setValue(V newValue) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public ReadOnlyEntry(@NotNull java.util.Map.Entry<? extends K, ? extends V> delegate) {

        super();
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // This unchecked cast narrows the wildcard types; values only leave through the getters,
        // and setValue never writes to the delegate.
        this.delegate = (java.util.Map.Entry<K, V>) delegate;
    }
}
