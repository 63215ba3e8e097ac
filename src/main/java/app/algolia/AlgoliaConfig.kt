/*
 * Names the remote-config namespace and the two keys that hold the Algolia credentials.
 */
package app.algolia

object AlgoliaConfig {
    const val PROVIDER_NAME = "ALGOLIA"
    const val API_KEY_NAME = "algolia_api_key"
    const val APPLICATION_ID_NAME = "algolia_application_id"
}
