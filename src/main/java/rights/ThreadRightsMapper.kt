package rights

import app.api.members.RightsMapper
import conversation2.Rights
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse

/**
 * Reads the rights of a conversation (may the member read, write, with which quotas) from the
 * server's answer.
 */
class ThreadRightsMapper internal constructor(private val rightsMapper: RightsMapper) {

    fun map(jsonRightsResponse: JsonRightsResponse): Rights = rightsMapper.map(jsonRightsResponse)
}
