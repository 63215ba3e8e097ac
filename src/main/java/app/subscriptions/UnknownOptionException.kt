/*
 * Logged for option codes matching no fixed code or free pattern.
 */
package app.subscriptions

internal class UnknownOptionException(
        label: String?,
        type: String?
) : Throwable("Unknown type=$type, with label=$label")
