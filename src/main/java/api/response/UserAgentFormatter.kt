/*
 * Formats a user-agent string from a product name and version.
 */
package api.response

interface UserAgentFormatter {
    fun formatUserAgent(product: String, version: String): String
}
