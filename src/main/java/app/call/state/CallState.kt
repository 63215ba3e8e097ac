package app.call.state

/**
 * Declaration order is the expected progression of a call, though only isTerminated groups states
 * explicitly.
 */
enum class CallState {
    /**
     * Initial state
     */
    INIT,
    /**
     * Wait for stream
     */
    WAIT_FOR_STREAM,
    /**
     * Wait for call transition
     */
    WAIT_CALL_TRANSITION,
    /**
     * Missed call
     */
    MISSED_CALL,
    /**
     * Stream received
     */
    STREAM_RECEIVED,
    /**
     * Call is running
     */
    CALL,
    /**
     * Call to action
     */
    CTA,
    /**
     * Call is left
     */
    LEAVE,
    /**
     * Call is reported
     */
    REPORT,
    /**
     * Call has ended
     */
    TERMINATED,
    /**
     * Call is aborted
     */
    ABORT,
    ;
}
