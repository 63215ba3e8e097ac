/*
 * Turns search outcomes into MemberListState values sent to a view callback. A failure is logged
 * and puts the view back to Idle. An empty result list gives an Empty state with a gender-specific
 * message. Otherwise the members are wrapped in a MemberList model and formatted.
 */
package memberlist

import android.content.res.Resources
import app.member.list.MemberListFormatter
import logging.Logger
import member.model.MemberList
import venus.ResultsPresenter
import venus.VenusResults
import venuspresentation.MessageBuilder

internal class MemberListPresenter(
    private val view: (MemberListState) -> Unit,
    private val resources: Resources,
    private val memberListFormatter: MemberListFormatter
) : ResultsPresenter {

    override fun onError(e: Throwable) {
        Logger.e(e)
        view(MemberListState.Idle)
    }

    override fun onSuccess(results: VenusResults) {
        if (results.list.isEmpty()) {
            val message = GetNoResultsMessage(results.isLookingForMale)
            view(MemberListState.Empty(message))
        } else {
            // The flags are fixed here: the list is complete, has not failed, and asks for no
            // payment.
            val memberList = memberListFormatter.formatList(MemberList(listComplete = true, hasFailed = false, members = results.list, shouldUserPay = false))
            view(MemberListState.MemberList(memberList))
        }
    }

    /**
     * Returns the male string when lookingForMale is true and the female string otherwise.
     */
    private fun GetNoResultsMessage(lookingForMale: Boolean): String {
        return if (lookingForMale) {
            resources.getString(MessageBuilder.Strings.no_results_male)
        } else {
            resources.getString(MessageBuilder.Strings.no_results_female)
        }
    }
}
