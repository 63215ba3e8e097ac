package inbox2

/**
 * Simple holder for Long type
 */
internal interface LongHolder {
    /**
     * Null means no value has been stored.
     */
    var value: Long?
}
