package app.telemetry;

import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Iterator over map entries that wraps each entry in a ReadOnlyEntry and refuses removal.
 */
public final class ReadOnlyEntryIterator implements Iterator, KMappedMarker {
    public final Iterator entryIterator;
    /**
     * Both fields hold the same iterator, so hasNext and next always advance and test one
     * sequence.
     */
    public final Iterator delegate;

    public ReadOnlyEntryIterator(Iterator delegate) {

        this.entryIterator = delegate;
        this.delegate = delegate;
    }

    @Override
    public final boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public final Object next() {
        return new ReadOnlyEntry<>((Map.Entry) this.entryIterator.next());
    }

    /**
     * Removal always throws, so the backing set can never be changed through this iterator.
     */
    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
