package profile.criteria

/**
 * The fields of the short profile.
 */
interface ShortProfileCriteriaProvider {
    fun fields(): List<String>
}

typealias CriteriaCaptureProvider = ShortProfileCriteriaProvider
