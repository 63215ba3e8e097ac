package debug

/**
 * Simple wrapper around a nullable value
 */
internal class ValueHolder(@JvmField val value: Any?)
