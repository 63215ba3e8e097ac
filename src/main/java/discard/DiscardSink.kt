package discard

/** A sink that drops everything written to it. */
internal class DiscardSink : ContentStream {
    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun write(source: PerformanceTracker, byteCount: Long) {
        // Consumes the bytes from the source so the caller sees them written, then keeps nothing.
        source.skip(byteCount)
    }

    override fun close() {

    }

    override fun flush() {

    }

}
