package rights

import androidx.lifecycle.ViewModel
import api.endpoints.ConversationRightsApi
import conversation2.Rights
import net.jalvivia.android.api.xl.models.apixl.rights.JsonRightsResponse
import kotlin.coroutines.CoroutineContext

/**
 * The view model of a member screen for the rights of the conversation with that member, built
 * by the member screens' view model factories.
 */
class ThreadRightsViewModel(
    private val ioContext: CoroutineContext,
    private val threadRightsService: ConversationRightsApi,
    private val rightsMapper: (JsonRightsResponse) -> Rights
) : ViewModel()
