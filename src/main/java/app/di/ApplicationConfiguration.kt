/*
 * Holds the API configuration the application runs with, as one value.
 */
package app.di

data class ApplicationConfiguration(
    val api: ApiConfiguration
)
