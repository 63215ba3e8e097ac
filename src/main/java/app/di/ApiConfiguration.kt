package app.di

/**
 * Groups scheme and authority parts; values are stored as given, never validated.
 */
data class ApiConfiguration(
    val urlScheme: String,
    val authXlAuthorities: String,
    val apiXlAuthorities: String,
    val webSocketScheme: String,
    val webSocketAuthorities: String,
)
