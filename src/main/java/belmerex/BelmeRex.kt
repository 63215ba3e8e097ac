/*
 * Maps selected criteria integers to a JsonMutableProfileItem; implementations may reject a list
 * with BelmeRexException.
 */
package belmerex

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.profile.criteria.edit.core.BelmeRexException

interface BelmeRex {

    @Throws(BelmeRexException::class)
    fun map(selectedCriteria: List<Int>): JsonMutableProfileItem

}
