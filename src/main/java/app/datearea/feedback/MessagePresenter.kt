/*
 * Turns a member result into a FeedbackState and passes it to the view callback; errors are logged
 * first, then reported as Failure.
 */
package app.datearea.feedback

import android.content.res.Resources
import logging.Logger
import app.videocall.R
import oc1.MessageContract
import oc1.SimpleMember

class MessagePresenter(private val view: (FeedbackState) -> Unit, private val resources: Resources) : MessageContract {

    override fun showSimpleMember(simpleMember: SimpleMember) {
        val isAccountMember = simpleMember.isMember
        val messageRes = if (isAccountMember) R.string.member_message else R.string.non_member_message
        // The resource text is used as a format pattern, so a placeholder such as %s receives the
        // member's name.
        val messageSuccess = resources.getString(messageRes).format(simpleMember.name)
        view.invoke(FeedbackState.Success(messageSuccess))
    }

    override fun onError(ex: Throwable) {
        Logger.logException(ex)
        view.invoke(FeedbackState.Failure)
    }
}
