/*
 * Converts string-keyed boolean flags into an OptinState, or null.
 */
package app.settings.alerts

import optin3.OptinState

interface AlertsMapper {

    fun map(values: Map<String, Boolean>): OptinState?

}
