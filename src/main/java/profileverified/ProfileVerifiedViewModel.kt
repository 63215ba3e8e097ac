/*
 * Nothing is fetched until load is called. load fetches members, parses them into an entity and
 * maps that to a BrameDorResult. It does this in a block passed to launchAndPost with ioContext
 * and mutableLiveData::postValue.
 */
package profileverified

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import coroutines.launchAndPost
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import app.parse.profileref.BrameDorParser

class ProfileVerifiedViewModel (
    private val ioContext: CoroutineContext,
    private val membersService: MembersService,
    private val brameDorParser: BrameDorParser,
    private val profileVerifiedFormatter: BrameDorMapper,
    private val mutableLiveData: MutableLiveData<BrameDorResult> = MutableLiveData()
): ViewModel() {
    /**
     * Exposed only as LiveData, so callers observe the results without posting them.
     */
    val liveData: LiveData<BrameDorResult> = mutableLiveData

    fun load() {
        launchAndPost(this, ioContext, mutableLiveData::postValue) {
            try {
                val membersBody = membersService.getMembers().body
                val data = membersBody?.members
                // If the body or its members are null, the block's value is null and no mapping
                // runs.
                data?.let {
                    val brameDorEntity = brameDorParser.parse(data)
                    profileVerifiedFormatter.map(brameDorEntity)
                }
            } catch (xlException: XlException) {
                BrameDorResult.Hidden
            }
        }
    }
}
