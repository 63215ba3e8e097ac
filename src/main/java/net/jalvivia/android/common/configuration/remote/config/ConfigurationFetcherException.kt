/*
 * Throwable subclass that only passes an optional message and cause to its superclass.
 */
package net.jalvivia.android.common.configuration.remote.config

class ConfigurationFetcherException(
    message: String? = null,
    cause: Throwable? = null
) : Throwable(message, cause)
