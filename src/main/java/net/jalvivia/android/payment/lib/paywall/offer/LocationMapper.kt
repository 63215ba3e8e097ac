/*
 * Converts a CustomerContext into its JSON request form and merges a device Location into it as
 * the purchase location. Both public functions delegate to private extension functions that walk
 * the nested Locations structure one field at a time.
 */
package net.jalvivia.android.payment.lib.paywall.offer

import android.location.Location
import arrow.model.CustomerContext
import arrow.model.Locations

internal object LocationMapper {
    fun toCustomerContextJson(customerContext: CustomerContext): JsonCustomerContext {
        return customerContext.toJsonCustomerContext()

    }

    fun applyLocation(customerContext: CustomerContext?, location: Location?): CustomerContext? {
        return customerContext.mergeLocation(location)

    }

    /**
     * clientId is sent as uuid, and a null locations value stays null in the JSON.
     */
    private fun CustomerContext.toJsonCustomerContext(): JsonCustomerContext {
        return JsonCustomerContext(
            uuid = this.clientId,
            locations = this.locations?.toJsonLocations(),
            abTestGroupIds = this.abTestGroupIds,
        )
    }

    private fun Location.toJsonLocation(): JsonLocation {
        return JsonLocation(
            latitude = latitude,
            longitude = longitude,
        )
    }

    private fun Locations.toJsonLocations(): JsonLocations {
        return JsonLocations(
            registration = registration?.toJsonLocation(),
            lastLogin = lastLogin?.toJsonLocation(),
            purchase = purchase?.toJsonLocation(),
        )
    }

    /**
     * Three cases. A non-null context is copied with locations.purchase replaced, so a null
     * location clears purchase, and a context whose locations is null stays without any. A null
     * context with a location becomes a new context holding only that purchase location. If both
     * are null, the result is null.
     */
    private fun CustomerContext?.mergeLocation(location: Location?): CustomerContext? {

        if (this != null) {


            val copy = this.copy(
                locations = this.locations?.copy(
                    purchase = location
                )
            )

            return copy
        } else if (location != null) {
            return CustomerContext(
                locations = Locations(purchase = location)
            )
        } else {
            return null
        }
    }
}
