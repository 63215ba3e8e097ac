package app.referential

import app.referential2.ReferentialItem
import net.jalvivia.android.common.reflist.repository.ReferentialItemException

/**
 * One referential list (its title and its values by id), as a criteria screen shows it.
 */
interface ReferentialItemRepository {

    @Throws(ReferentialItemException::class)
    fun getReferentialItem(): ReferentialItem
}
