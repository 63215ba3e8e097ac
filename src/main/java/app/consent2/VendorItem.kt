/*
 * Pairs a vendor's id and name with a mutable consent state.
 */
package app.consent2

data class VendorItem(
    val id: String,
    val name: String,
    var consentState: ConsentState2
)
