/*
 * Creation function for FeedbackViewModel. It ignores the CreationExtras and returns a new
 * instance on each call.
 */
package feedback

import androidx.lifecycle.viewmodel.CreationExtras
import feedbackcard.FeedbackViewModel

object FeedbackInitializer : (CreationExtras) -> FeedbackViewModel {

    override fun invoke(extras: CreationExtras): FeedbackViewModel {
        return FeedbackViewModel()
    }
}
