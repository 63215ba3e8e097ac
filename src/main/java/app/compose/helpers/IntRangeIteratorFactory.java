/*
 * Builds an IntSpan from the two inclusive bounds and returns that span's own iterator.
 */
package app.compose.helpers;

import collections.IntValueIterator;

import ranges.IntSpan;

public final class IntRangeIteratorFactory {
    public static IntValueIterator rangeIterator(int startInclusive, int endInclusive) {
        return new IntSpan(startInclusive, endInclusive).iterator();
    }
}
