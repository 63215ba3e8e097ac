/*
 * Optional customer details; each field defaults to null, so any subset works.
 */
package arrow.model

data class CustomerContext(
    val clientId: String? = null,
    val locations: Locations? = null,
    val abTestGroupIds: List<String>? = null
)
