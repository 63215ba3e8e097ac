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
) {
    /**
     * The API authority the app is configured with; another authority found at run time (an
     * override in the internal remote config) counts as a test environment.
     */
    val prodXlAuthority: String
        get() = apiXlAuthorities
}
