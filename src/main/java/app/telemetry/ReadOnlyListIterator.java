/*
 * Wraps a ListIterator so that callers can move forward and backward and read positions through
 * the delegate, while add, remove and set always throw UnsupportedOperationException. The
 * KMappedMarker interface marks it to Kotlin as a read-only iterator.
 */
package app.telemetry;

import java.util.ListIterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ReadOnlyListIterator<E> implements ListIterator<E>, KMappedMarker {

    public final ListIterator<E> delegate;

    public ReadOnlyListIterator(@NotNull ListIterator<? extends E> delegate) {
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        // The unchecked cast holds for reads, because elements of a subtype of E can be returned
        // as E, and every write that would need the narrower type throws.
        this.delegate = (ListIterator<E>) delegate;
    }

    @Override
    public final void add(E e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final boolean hasPrevious() {
        return delegate.hasPrevious();
    }

    @Override
    public final E next() {
        return delegate.next();
    }

    @Override
    public final int nextIndex() {
        // Indices come straight from the delegate, so positions stay in step with next and
        // previous.
        return delegate.nextIndex();
    }

    @Override
    public final E previous() {
        return delegate.previous();
    }

    @Override
    public final int previousIndex() {
        return delegate.previousIndex();
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void set(E e) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
