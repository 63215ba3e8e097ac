package arrow.model

/**
 * Payment backend the flow talks to: production, or the custom base URL of the configuration.
 */
enum class Environment {
    Production,
    Custom
}
