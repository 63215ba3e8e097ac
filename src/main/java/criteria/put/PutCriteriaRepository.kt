/*
 * Single-method contract that stores a profile under a key and may throw MemberMeStoreException.
 */
package criteria.put

import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableProfileItem
import net.jalvivia.android.member.store.MemberMeStoreException

fun interface PutCriteriaRepository {

    @Throws(MemberMeStoreException::class)
    fun put(key: String, profile: JsonMutableProfileItem)

}
