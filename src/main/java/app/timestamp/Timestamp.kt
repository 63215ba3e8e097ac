/*
 * Combines reading, refreshing and clearing one timestamp into one contract.
 */
package app.timestamp

interface Timestamp:
    TimestampReader,
    TimestampRefresher,
    Invalidatable
