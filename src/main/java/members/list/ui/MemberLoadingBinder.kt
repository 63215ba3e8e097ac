/*
 * Binds a member row whose only extra control is a retry button inside a loading layout, shown
 * when messaging is enabled. bindStatus shows exactly one of infoView and belleVoView, depending
 * on isBelleVo.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageButton
import app.member.list.SimpleMemberViewData
import remoteconfig.RemoteConfigProvider
import net.jalvivia.android.loading.layout.ImageButtonLoadingLayout
import members.list.R

internal class MemberLoadingBinder(
  remoteConfig: RemoteConfigProvider,
  view: View
) : MemberBinder(remoteConfig, view) {

  override var listener: MemberListListener? = null

  private fun onRetryClick(buttonLoading: ImageButtonLoadingLayout, item: SimpleMemberViewData, view: View?) {
    // The spinner is turned off only by the callback handed to onConfirmAction, so the listener
    // decides when loading ends.
    buttonLoading.setLoading(true)
    listener?.onConfirmAction(item.toMemberSummary()) {
      buttonLoading.setLoading(false)
    }
  }

  override fun bindStatus(member: SimpleMemberViewData) {
    infoView.visibility = if (member.isBelleVo) View.GONE else View.VISIBLE
    belleVoView.visibility = if (member.isBelleVo) View.VISIBLE else View.GONE
  }

  override fun addInteractionViews(item: SimpleMemberViewData, inflater: LayoutInflater) {
    super.addInteractionViews(item, inflater)

    if (item.isMessageEnabled) {
      val loadingViewLayout = inflater.inflate(R.layout.simple_member_loading_button, interactionsContainer, false) as ImageButtonLoadingLayout
      loadingViewLayout.findViewById<ImageButton>(R.id.retryButton).setOnClickListener { onRetryClick(loadingViewLayout, item, it) }
      interactionsContainer.addView(loadingViewLayout)
    }
  }

}
