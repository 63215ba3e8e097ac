/*
 * A broadcast receiver that, for the feedback-popup action, checks a popup rule and, if eligible,
 * shows the popup through the held FragmentManager. Work moves across threads: onReceive hands the
 * intent to a background executor, which checks eligibility, and the show step then runs on the
 * default executor. Other actions are ignored.
 */
package net.jalvivia.android.feedback.layers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentManager
import app.coroutines.DispatcherProvider
import feedback.layers.FeedbackBelleVoPopupRule

class FeedbackLayersReceiver(
    private val popupRule: FeedbackBelleVoPopupRule,
    private val executorFactory: DispatcherProvider,
    private val fragmentManager: FragmentManager
) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // onReceive returns at once, so the rule check never blocks the broadcast thread.
        executorFactory.backgroundExecutorService().execute {
            handleViewFeedbackIntent(intent, this)
        }
    }

    companion object {
        private fun handleViewFeedbackIntent(intent: Intent, receiver: FeedbackLayersReceiver) {
            when (intent.action) {
                "net.jalvivia.android.action.VIEW_FEEDBACK_POPUP" -> {
                    if (receiver.popupRule.isEligible()) {
                        receiver.executorFactory.defaultExecutor()
                            .execute { showPopupIfReady(receiver) }
                    }
                }
            }
        }

        private fun showPopupIfReady(receiver: FeedbackLayersReceiver) {
            // Showing after the FragmentManager has saved its state is skipped, so the popup is
            // dropped, not queued for later.
            if (!receiver.fragmentManager.isStateSaved) {
                receiver.popupRule.show(receiver.fragmentManager)
            }
        }
    }

}
