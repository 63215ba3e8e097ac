package arrow.model

/**
 * Payment backend the flow talks to: production, or the custom base URL of the configuration.
 */
enum class Environment {
    Production,
    Custom;

    fun baseUrl(customBaseUrl: String?): String = when (this) {
        Production -> ApiUrls.productionBaseUrl
        Custom -> requireNotNull(customBaseUrl) { "Custom environment needs customEnvironmentBaseUrl" }
    }
}
