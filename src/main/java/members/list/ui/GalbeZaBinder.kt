/*
 * Binds a member row that, besides the base interactions, may carry a super message button
 * reporting clicks through onGalbeZaClick.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import app.member.list.SimpleMemberViewData
import members.interactions.R
import remoteconfig.RemoteConfigProvider

internal class GalbeZaBinder(
    remoteConfig: RemoteConfigProvider,
    view: View
) : MemberBinder(remoteConfig, view) {

    override var listener: MemberListListener? = null

    override fun bindStatus(member: SimpleMemberViewData) {
        // Exactly one of infoView and belleVoView is visible: belleVoView when isBelleVo is true,
        // infoView otherwise.
        infoView.visibility = if (!member.isBelleVo) View.VISIBLE else View.GONE
        belleVoView.visibility = if (!member.isBelleVo) View.GONE else View.VISIBLE
    }

    override fun addInteractionViews(member: SimpleMemberViewData, inflater: LayoutInflater) {
        // Any views the base adds to interactionsContainer come before the message button.
        super.addInteractionViews(member, inflater)
        if (member.isMessageEnabled) {
            (inflater.inflate(
                R.layout.super_message_button,
                interactionsContainer,
                false
            ) as ImageButton).let { messageButton ->
                messageButton.setOnClickListener { onActionClick(member, it) }
                interactionsContainer.addView(messageButton)
            }
        }
    }

    private fun onActionClick(member: SimpleMemberViewData, view: View) {
        // With a null listener the click does nothing.
        listener?.onGalbeZaClick(member.toMemberKey())
    }
}
