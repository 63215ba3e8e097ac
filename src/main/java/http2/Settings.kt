package http2

/**
 * Settings describe characteristics of a peer.
 * 
 * Each parameter has a corresponding bit that must be set in [set] for that
 * parameter to be considered.
 * 
 */
class Settings {
    /**
     * Bit i marks values[i] as set, since a stored 0 cannot be told apart from an unset field.
     */
    private var valueSet = 0
    private val values = IntArray(COUNT)

    /**
     * Reads the raw slot with no check of the set bit: an unset id gives 0, and an id outside
     * 0..COUNT-1 throws.
     */
    operator fun get(id: Int): Int = values[id]

    operator fun set(id: Int, value: Int): Settings {
        // Out-of-range ids are dropped silently rather than throwing, so unknown ids are ignored.
        if (id < 0 || id >= values.size) {
            return this
        }
        valueSet = valueSet or (1 shl id)
        values[id] = value
        return this
    }

    fun clear() {
        valueSet = 0
        // Both the bits and the values are reset, so get returns 0 again afterwards.
        values.fill(0)
    }

    /**
     * Writes `other` into this. For any field that is set in `other`, set
     * the corresponding field in this.
     */
    fun merge(other: Settings) {
        // Only fields set in other overwrite this; fields unset in other keep their current value.
        repeat(COUNT) { i ->
            if (!other.isSet(i)) return@repeat
            set(i, other.values[i])
        }
    }

    /**
     * Returns -1 if HEADER_TABLE_SIZE is not set.
     */
    
    fun getHeaderTableSize(): Int {
        return if (valueSet and (1 shl HEADER_TABLE_SIZE) != 0) values[HEADER_TABLE_SIZE] else -1
    }

    
    fun getEnablePush(defaultValue: Boolean): Boolean {
        // Only a stored 1 means enabled; any other set value reads as false.
        return if (valueSet and (1 shl ENABLE_PUSH) != 0) values[ENABLE_PUSH] == 1 else defaultValue
    }

    
    fun getMaxConcurrentStreams(): Int {
        // Unset means no limit.
        return if (valueSet and (1 shl MAX_CONCURRENT_STREAMS) != 0) values[MAX_CONCURRENT_STREAMS] else Int.MAX_VALUE
    }

    /**
     * Returns [Settings.DEFAULT_INITIAL_WINDOW_SIZE] by default.
     */
    
    fun getInitialWindowSize(): Int {
        return if (valueSet and (1 shl INITIAL_WINDOW_SIZE) != 0) values[INITIAL_WINDOW_SIZE] else DEFAULT_INITIAL_WINDOW_SIZE
    }

    /**
     * Returns `defaultValue` if MAX_FRAME_SIZE is not set.
     */
    
    fun getMaxFrameSize(defaultValue: Int): Int {
        return if (valueSet and (1 shl MAX_FRAME_SIZE) != 0) values[MAX_FRAME_SIZE] else defaultValue
    }

    /**
     * Returns `defaultValue` if MAX_HEADER_LIST_SIZE is not set.
     */
    
    fun getMaxHeaderListSize(defaultValue: Int): Int {
        return if (valueSet and (1 shl MAX_HEADER_LIST_SIZE) != 0) values[MAX_HEADER_LIST_SIZE] else defaultValue
    }

    
    fun isSet(id: Int): Boolean {
        val bit = 1 shl id
        return valueSet and bit != 0
    }

    /**
     * Counts set parameters, not COUNT: after set(1, x) and set(4, y) this returns 2.
     */
    fun size(): Int = Integer.bitCount(valueSet)

    companion object {
        const val HEADER_TABLE_SIZE = 1
        const val ENABLE_PUSH = 2
        const val MAX_CONCURRENT_STREAMS = 4
        const val MAX_FRAME_SIZE = 5
        const val MAX_HEADER_LIST_SIZE = 6
        const val INITIAL_WINDOW_SIZE = 7

        const val COUNT = 10

        /**
         * The default initial window size for all streams.
         */
        const val DEFAULT_INITIAL_WINDOW_SIZE = 65535
    }
}
