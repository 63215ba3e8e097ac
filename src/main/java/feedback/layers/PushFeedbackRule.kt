/*
 * A popup rule that shows the push-tagged feedback dialog whenever it was built with the rating
 * key.
 */
package feedback.layers

import androidx.fragment.app.FragmentManager
import popup.PopupRule

class PushFeedbackRule(val rating: String?) : PopupRule {

    /**
     * A null or different rating makes the rule ineligible.
     */
    override fun isEligible() = rating == ratingKey

    override fun show(fragmentManager: FragmentManager) {
        FeedbackDialog.newInstance(FeedbackAnalytics.PopupEvents.push).show(fragmentManager, TAG)
    }

    companion object {
        const val ratingKey = "rating"

        const val TAG = "PUSH_FEEDBACK_POPUP_TAG"
    }
}
