/*
 * Fetches an audio link and publishes the outcome as AudioLinkState through LiveData. getLink runs
 * the service calls on the injected coroutineContext, then hands each state to display, which
 * switches to coroutineMainContext before setting the value, since LiveData's value setter must
 * run on the main thread. Every getLink call ends by posting Completed after Success or NoLink.
 */
package audio.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.endpoints.ElneTorApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import timber.log.Timber
import net.jalvivia.android.api.xl.models.apixl.interactions.Meta
import net.jalvivia.android.api.xl.models.apixl.members.GetAudioLink

class AudioLinkViewModel(
    private val mutableLiveData: MutableLiveData<AudioLinkState>,
    private val coroutineContext: CoroutineContext,
    private val coroutineMainContext: CoroutineContext,
    private val audioService: ElneTorApi
) : ViewModel() {

    val liveData: LiveData<AudioLinkState> = mutableLiveData

    /**
     * Launches as a child of the given scope, so the update is cancelled along with the getLink
     * job that requested it.
     */
    private fun display(scope: CoroutineScope, state: AudioLinkState) =
        scope.launch(coroutineMainContext) {
            mutableLiveData.value = state
        }

    // Without a resource id, or when the lookup gives nothing, the own audio link is fetched instead.
    fun getLink(audioId: String, resourceId: String? = null, origin: String? = null) =
        viewModelScope.launch(coroutineContext) {
            try {
                // Example: resourceId "r1" calls getAudioLink with idUser "r1" and type audioId,
                // while a null resourceId goes straight to getMyAudioLink(audioId).
                val response = resourceId?.let {
                    audioService.getAudioLink(
                        idUser = resourceId,
                        type = audioId,
                        getAudioLink = GetAudioLink(Meta(origin = origin))
                    ) ?: audioService.getMyAudioLink(id = audioId)
                } ?: audioService.getMyAudioLink(id = audioId)

                val link = response.body?.link

                // A successful response whose body or link is null still counts as NoLink.
                if (response.isSuccessful && link != null) {
                    display(this, AudioLinkState.Success(link))
                } else {
                    display(this, AudioLinkState.NoLink)
                }
            } catch (e: Throwable) {
                Timber.e(e)
                display(this, AudioLinkState.NoLink)
            }

            // Reached after both the success and the failure paths, so observers can treat
            // Completed as the end of one request.
            display(this, AudioLinkState.Completed)
        }
}
