package wrapper

/**
 * A parsed JSON value, wrapped so parsers can be written as extensions on it.
 */
data class JsonWrapper<T>(val value: T)
