/*
 * Binds a member row whose trailing controls are a message button and one action button, on top of
 * the shared row binding in MemberBinder. MemberBinder clears the interactions container before
 * calling addInteractionViews. This override adds the base status icons first, then the message
 * button when messaging is enabled, then the button chosen by addActionButton. Clicks go to the
 * listener, which is read at click time, so they do nothing while it is null.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import app.member.list.SimpleMemberViewData
import remoteconfig.RemoteConfigProvider
import members.list.R

internal class MemberActionBinder(
  remoteConfig: RemoteConfigProvider,
  view: View
) : MemberBinder(remoteConfig, view) {

  override var listener: MemberListListener? = null

  private fun onAddViewClick(item: SimpleMemberViewData, view: View?) {
    listener?.onMemberClick(item.toMemberKey())
  }

  private fun onToggleClick(item: SimpleMemberViewData, view: View?) {
    listener?.onRegularMessageClick(item.toMemberKey())
  }

  /**
   * This leaves the visibility of infoView and belleVoView as the layout or an earlier bind set
   * it.
   */
  override fun bindStatus(member: SimpleMemberViewData) {
    // do nothing
  }

  override fun addInteractionViews(item: SimpleMemberViewData, inflater: LayoutInflater) {
    super.addInteractionViews(item, inflater)

    if (item.isMessageEnabled) {
      val messageView = inflater.inflate(R.layout.simple_member_message_button, interactionsContainer, false) as ImageButton
      messageView.setOnClickListener { onToggleClick(item, it) }
      interactionsContainer.addView(messageView)
    }

    addActionButton(item, inflater)
  }

  private fun addActionButton(item: SimpleMemberViewData, inflater: LayoutInflater) {
    when {
      item.isBelleVo -> {
        val button = inflater.inflate(R.layout.simple_member_mutual_match_button, interactionsContainer, false) as ImageButton
        button.isSelected = true
        button.isEnabled = false
        interactionsContainer.addView(button)
      }
      // This branch is reached only when isBelleVo is false. A liked, non-likeable item gets a
      // selected, disabled button with no click handler. An unliked, likeable item gets an
      // unselected, enabled button that calls onMemberClick.
      item.isLiked || item.isLikeable -> {
        val button = inflater.inflate(R.layout.simple_member_like_button, interactionsContainer, false) as ImageButton
        button.isSelected = item.isLiked
        button.isEnabled = !item.isLiked
        if (item.isLikeable) {
          button.setOnClickListener { onAddViewClick(item, it) }
        }
        interactionsContainer.addView(button)
      }
      else -> {
        // do nothing
      }
    }
  }

}
