package app.telemetry;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps an iterator and forwards reads, but remove always throws so the underlying collection
 * cannot change through it.
 */
public final class ReadOnlyIterator<E> implements Iterator<E>, KMappedMarker {
    public final Iterator<E> delegate;

    public ReadOnlyIterator(@NotNull Iterator<? extends E> delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // The unchecked cast holds because the iterator only ever produces values of E.
        this.delegate = (Iterator<E>) delegate;
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final E next() {
        return this.delegate.next();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
