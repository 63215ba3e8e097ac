/*
 * Converts a raw JSON rights response into the domain Rights.
 */
package app.api.members

import conversation2.Rights
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

internal interface RightsMapper {

    fun map(jsonRightsResponse: JsonRightsResponse) : Rights

}
