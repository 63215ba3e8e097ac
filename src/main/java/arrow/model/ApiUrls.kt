/*
 * Holds the payment API base URLs for the dev, staging and production environments.
 */
package arrow.model

internal object ApiUrls {
    const val devBaseUrl = "https://dev.payments.example/apipay/"
    const val stagingBaseUrl = "https://staging.payments.example/apipay/"
    const val productionBaseUrl = "https://payments.example/apipay/"
}
