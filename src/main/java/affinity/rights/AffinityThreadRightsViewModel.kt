/*
 * Loads the writing rights for one conversation partner by id. On ioContext it fetches the rights
 * and then the member profile, along with the profile and medium picture segments. It passes both
 * response bodies to the injected mapper and posts the result to state through execute, with
 * Unavailable as the fallback. A missing body reaches the mapper as null.
 */
package affinity.rights

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import api.endpoints.ConversationRightsApi
import kotlin.coroutines.CoroutineContext
import util.ArrayJoiner
import viewmodel.execute
import net.jalvivia.android.api.xl.models.apixl.members.Member
import net.jalvivia.android.api.xl.models.apixl.pictures.Picture
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import net.jalvivia.android.api.xl.services.MembersService

class AffinityThreadRightsViewModel(
    private val ioContext: CoroutineContext,
    private val conversationRightsService: ConversationRightsApi,
    private val membersService: MembersService,
    private val mapper: (JsonRightsResponse?, Member?) -> AffinityThreadRightsViewState
) : ViewModel() {

    /**
     * Updated through postValue, which may be called from a background thread.
     */
    val state = MutableLiveData<AffinityThreadRightsViewState>()

    fun loadRights(aboId: String) {
        execute(
            ioContext,
            state::postValue,
            fallback = AffinityThreadRightsViewState.Unavailable,
            input = {
                val rights = conversationRightsService
                    .getRights(aboId).body

                val member = membersService
                    .getMember3(aboId, PATH_SEGMENTS)
                    .body?.member
                mapper(rights, member)
            }
        )
    }

    companion object {

        /**
         * A "profile" segment plus a pictures segment whose argument is the medium formats joined
         * by ArrayJoiner.
         */
        val PATH_SEGMENTS =
            listOf("profile", "pictures(%s)".format(ArrayJoiner.join(Picture.mediumXnFormats)))
    }
}
