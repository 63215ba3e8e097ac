/*
 * Builds the view state by passing the entity's last connection date, isMale and isOnline to the
 * injected formatter and wrapping the returned text.
 */
package app.profile.connection

import app.profile.lastconnection.ProfileLastConnectionEntity
import date.LastConnectionFormatter

class LastConnectionMapperImpl(private val connectionDateFormatter: LastConnectionFormatter) :
    LastConnectionMapper {

    override fun map(entity: ProfileLastConnectionEntity): ProfileLastConnectionViewState =
        with(entity) {
            ProfileLastConnectionViewState(
                text = connectionDateFormatter.format(lastConnectionDate, isMale, isOnline)
            )
        }
}
