package rtc

object EncodingSpec {
    /**
     * One simulcast layer; the bitrates and temporal layers are set after construction, as the
     * native encoding takes only rid, active and scale in its constructor.
     */
    class EncodingParams(
        val rid: String,
        val active: Boolean,
        val scaleResolutionDownBy: Double
    ) {
        var maxBitrate: Int? = null
        var minBitrate: Int? = null
        var numTemporalLayers: Int? = null
    }
}
