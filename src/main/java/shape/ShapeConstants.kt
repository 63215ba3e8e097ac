package shape

/**
 * Shared default size within this module only.
 */
internal const val DEFAULT_SIZE = 44
