package arrow.model

import authentication.AuthentType

/**
 * Arrow configuration values.
 */
data class ArrowConfiguration(
    val authentType: AuthentType,
    val brand: String? = null,
    val displayLocale: String,
    val environment: Environment,
    val customerContext: CustomerContext? = null,
    val customEnvironmentBaseUrl: String? = null
)
