package velvilin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import net.jalvivia.android.live.video.room.service.RenleDorService

/**
 * ViewModel that holds the RenleDorService state.
 */
class RenleDorViewModel : ViewModel() {

    /**
     * Starts as null, so observers first get a null emission before any service is set.
     */
    private val serviceData = MutableLiveData<RenleDorService?>(null)
    val serviceLiveData: LiveData<RenleDorService?> = serviceData

    /**
     * Gets the current service instance.
     */
    fun getService(): RenleDorService? = serviceData.value

    /**
     * Sets the service instance.
     */
    fun setService(videoService: RenleDorService) {
        // Assigning value directly requires the main thread; a call from a background thread
        // fails.
        serviceData.value = videoService
    }

    /**
     * Clears the service reference.
     * Note: This does NOT release the service itself.
     */
    fun clearService() {
        // Only observers are told of the null; the old instance stays alive if held elsewhere.
        serviceData.value = null
    }
}
