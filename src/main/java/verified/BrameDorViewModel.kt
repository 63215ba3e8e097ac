/*
 * Loads the current member on a background context and publishes, as LiveData, whether they can be
 * verified and a link to their first picture. load() runs the service call on coroutineContext,
 * and display hands each result to coroutineMainContext to set the LiveData value. An unsuccessful
 * response or any thrown error publishes Idle, so observers see Success only after a successful
 * response.
 */
package verified

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger
import net.jalvivia.android.api.xl.services.MembersService
import pictureutils.PictureHelper
import app.thematic.TaskStatus
import kotlin.coroutines.CoroutineContext

class BrameDorViewModel(
    private val mutableLiveData: MutableLiveData<BrameDorState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val membersService: MembersService
) : ViewModel() {

    val state: LiveData<BrameDorState> = mutableLiveData

    /**
     * Launched as a child of the calling scope, so the LiveData write happens on the main context
     * and not on the background one.
     */
    private fun CoroutineScope.display(state: BrameDorState) =
        launch(coroutineMainContext) { mutableLiveData.value = state }

    fun load() = viewModelScope.launch(coroutineContext) {
        try {
            membersService
                .getMembers()
                .run {
                    val member = body?.members
                    takeIf { it.isSuccessful() }
                        ?.let {
                            // Eligible only if the status allows it and the pictures list is
                            // non-null; an empty list still passes, and pictureLink is then null.
                            display(
                                state = BrameDorState.Success(
                                    isEligibleToVerified = member?.verified_profile_status.isEligibleVerified()
                                            &&
                                            member?.pictures !== null,
                                    pictureLink = member?.pictures
                                        ?.firstOrNull()
                                        ?.let { PictureHelper.link(it) }
                                )
                            )
                        }
                        ?: run {
                            display(BrameDorState.Idle)
                        }
                }
        } catch (exception: Throwable) {
            Logger.instance.error(exception)
            display(BrameDorState.Idle)
        }
    }

    private fun TaskStatus?.isEligibleVerified(): Boolean = this == TaskStatus.TODO || this == TaskStatus.KO
}
