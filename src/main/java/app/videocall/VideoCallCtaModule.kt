/*
 * Builds a VideoCallCtaViewModel by hand around one shared MutableLiveData. The view model exposes
 * that live data to observers, and the MessagePresenter writes into it through PostValueReference.
 * The interactor joins a repository backed by MembersService with that presenter, so fetched
 * results come back only through the live data.
 */
package app.videocall

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.datearea.feedback.FeedbackState
import app.datearea.feedback.MessagePresenter
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.services.MembersService
import video.call.cta.CtaInteractorImpl
import video.call.cta.VideoCallCtaRepositoryImpl

class VideoCallCtaModule(
    private val membersService: MembersService,
    private val resources: Resources,
    coroutineContext: CoroutineContext
) {

  /**
   * The same instance must reach both the view model and the presenter, or presented states would
   * never reach observers.
   */
  private val liveDate = MutableLiveData<FeedbackState>()

  /**
   * Built once per module, so the factory always hands out this same instance.
   */
  val viewModel = VideoCallCtaViewModel(
      coroutineContext = coroutineContext,
      liveData = liveDate,
      interactor = CtaInteractorImpl(
          repository = VideoCallCtaRepositoryImpl(membersService),
          presenter = MessagePresenter(PostValueReference(liveDate), resources)
      )
  )

  // Forwards each presented state to the live data via postValue
  private class PostValueReference(private val liveData: MutableLiveData<FeedbackState>): (FeedbackState) -> Unit {
    // postValue may be called from any thread; several posts before the main thread runs deliver
    // only the last.
    override fun invoke(state: FeedbackState) { liveData.postValue(state) }
  }

}
