/*
 * Declares the conversion from a last-connection entity to its view state.
 */
package app.profile.connection

import app.profile.lastconnection.ProfileLastConnectionEntity

interface LastConnectionMapper {

    fun map(entity: ProfileLastConnectionEntity): ProfileLastConnectionViewState
}
