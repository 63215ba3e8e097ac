package feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.tracker.EventTracker
import brand.BrandResources
import feedback.layers.FeedbackAnalytics.LayerEvents
import feedback.layers.FeedbackAnalytics.PopupEvents
import feedback.layers.FeedbackAnalytics.reputationEvent
import feedback.layers.FeedbackDialog
import feedback.layers.databinding.FeedbackDialogBinding
import feedbackcard.FeedbackViewModel
import net.jalvivia.android.R

/**
 * The feedback card among the swipe feed's cards (PromoItem.FeedbackCard): it asks whether the
 * member likes the app, and the answer opens the feedback popup on its rating page (yes) or its care
 * page (no). The card's display in the feed counts as a prompt for [feedbackCardSwipeRule], which keeps
 * it out of the feed until the rule's delay has passed.
 */
class FeedbackFragment(
    private val appTracker: EventTracker,
    private val brandResources: BrandResources,
    private val feedbackCardSwipeRule: FeedbackGate,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: FeedbackViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The popup's layout on its first page; the card is swiped away rather than closed.
        val binding = FeedbackDialogBinding.inflate(inflater, container, false)
        binding.closeButton.visibility = View.GONE
        binding.likeAppLayout.apply {
            questionText.text = getString(R.string.feedback_layers_love_app_question).format(brandResources.name)
            yesButton.setOnClickListener { onAnswer(PopupEvents.yes, FeedbackDialog.PAGE_RATING) }
            noButton.setOnClickListener { onAnswer(PopupEvents.no, FeedbackDialog.PAGE_CARE) }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The card is put in the feed's stack of cards; a view made again for it is not a new prompt.
        viewModel.onDisplayed {
            feedbackCardSwipeRule.recordPrompt()
            appTracker.reportEvent(reputationEvent, LayerEvents.likeAppDisplay, PopupEvents.swipe)
        }
    }

    private fun onAnswer(answer: String, page: Int) {
        appTracker.reportEvent(reputationEvent, LayerEvents.likeAppClick, PopupEvents.swipe + answer)
        FeedbackDialog.newInstance(PopupEvents.swipe, page).show(childFragmentManager, TAG)
    }

    companion object {
        const val TAG = "feedback_card_dialog"
    }
}
