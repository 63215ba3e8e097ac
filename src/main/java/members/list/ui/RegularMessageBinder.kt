/*
 * Binds a member row that, besides the base interactions, may carry a regular message button
 * reporting clicks through onRegularMessageClick.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import app.member.list.SimpleMemberViewData
import members.interactions.R
import remoteconfig.RemoteConfigProvider

internal class RegularMessageBinder(
    remoteConfig: RemoteConfigProvider,
    view: View
) : MemberBinder(remoteConfig, view) {

    override var listener: MemberListListener? = null

    override fun bindStatus(member: SimpleMemberViewData) {
        // When isBelleVo is false, infoView shows and belleVoView is hidden; when it is true, the
        // reverse.
        infoView.visibility = if (!member.isBelleVo) View.VISIBLE else View.GONE
        belleVoView.visibility = if (!member.isBelleVo) View.GONE else View.VISIBLE
    }

    override fun addInteractionViews(member: SimpleMemberViewData, inflater: LayoutInflater) {
        super.addInteractionViews(member, inflater)
        // Without isMessageEnabled the row keeps only the base interaction views.
        if (member.isMessageEnabled) {
            (inflater.inflate(
                R.layout.regular_message_button,
                interactionsContainer,
                false
            ) as ImageButton).let { messageButton ->
                messageButton.setOnClickListener { onActionClick(member, it) }
                // The button is inflated without attaching, so the container supplies its layout
                // params, and is then added here.
                interactionsContainer.addView(messageButton)
            }
        }
    }

    private fun onActionClick(member: SimpleMemberViewData, view: View) {
        // The member is sent as the MemberEvent from toMemberKey; with no listener there is no
        // call.
        listener?.onRegularMessageClick(member.toMemberKey())
    }
}
