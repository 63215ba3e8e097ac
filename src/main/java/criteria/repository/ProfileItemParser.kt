/*
 * Turns a possibly null profile item into a list of criteria.
 */
package criteria.repository

import app.criteria.Criterion
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem

interface ProfileItemParser {

    fun parse(item: JsonMutableProfileItem?): List<Criterion>

}
