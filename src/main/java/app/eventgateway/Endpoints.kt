/*
 * Holds two gateway base URLs, and currentBaseUrl is mutable and starts at the production one.
 */
package app.eventgateway

internal object Endpoints {
    const val BETA_BASE_URL = "https://api.beta.client-gateway.example/client/v1/"
    const val PROD_BASE_URL = "https://api.client-gateway.example/client/v1/"

    var currentBaseUrl: String = PROD_BASE_URL
}
