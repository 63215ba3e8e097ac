/*
 * Starts CTA fetches for a member and exposes their outcome as live data written elsewhere.
 */
package app.videocall

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.datearea.feedback.FeedbackState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import video.call.cta.CtaInteractor

class VideoCallCtaViewModel(
    private val coroutineContext: CoroutineContext,
    private val liveData: LiveData<FeedbackState>,
    private val interactor: CtaInteractor
) : ViewModel() {
  fun fetchCtaState(memberId: String) {
    // The launch returns nothing; the result comes back through the live data. The given context
    // is merged into viewModelScope, so the work is cancelled when the view model is cleared.
    viewModelScope.launch(coroutineContext, block = { interactor[memberId] })
  }

  val ctaState get() = liveData
}
