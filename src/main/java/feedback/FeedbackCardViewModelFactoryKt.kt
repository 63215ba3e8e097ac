/*
 * Returns a ViewModel factory that can only create FeedbackViewModel, via FeedbackInitializer.
 */
package feedback

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.viewModelFactory
import feedbackcard.FeedbackViewModel

fun createFactory(): ViewModelProvider.Factory = viewModelFactory {
    addInitializer(FeedbackViewModel::class, FeedbackInitializer)
}
