/*
 * Holds the string keys under which configuration values are stored and read. A key renamed here
 * changes what the matching property in ConfigurationExtensions reads.
 */
package app.configuration

object ConfigurationKeys {
    /**
     * This names the namespace that internalConfiguration opens, not a value inside it.
     */
    const val internalKey = "__internal__"

    const val urlScheme = "url_scheme"
    const val environmentName = "environment_name"
    const val authXlAuthorities = "auth_xl_authorities"
    const val apiXlAuthorities = "api_xl_authorities"
    const val payXlAuthorities = "pay_xl_authorities"
    const val authXlPort = "auth_xl_port"
    const val apiXlPort = "api_xl_port"
    const val webSocketScheme = "web_socket_scheme"
    const val webSocketAuthorities = "web_socket_authorities"
    const val configurationFrequency = "configuration_frequency"
    const val encryption = "enc"
    const val laraEnv = "lara_env"
    const val lastConfigurationFetch = "last_configuration_fetch"
    const val logger = "logger"

    const val debugAdvertising = "debug_advertising"
    const val debugExperimental = "debug_experimental"
    /**
     * Read as a boolean by debugUseUntrustedCertificates.
     */
    const val debugUseUntrustedCertificates = "debug_use_untrusted_certificates"
    const val debugWebview = "debug_webview"
    /**
     * The shown extensions define no property for this key or for initialized.
     */
    const val localConfigurationOnly = "local_configuration_only"

    const val initialized = "initialized"


}
