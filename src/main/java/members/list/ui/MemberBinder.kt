/*
 * Shared row binding for the member list. The constructor looks up the child views once and
 * records the info text's initial colors, size and typeface. bind then fills the whole row from
 * one SimpleMemberViewData each time the row is reused. It works in a fixed order: the subclass
 * hook bindStatus runs before the info text and style are set, and bindInteractions comes last,
 * emptying the interactions container before addInteractionViews refills it. Clicks become
 * MemberEvent values passed to the listener that the subclass provides.
 */
package members.list.ui

import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.Coil
import coil.request.ImageRequest
import app.member.list.SimpleMemberViewData
import androidx.core.widget.TextViewCompat
import members.list.R
import remoteconfig.RemoteConfigProvider

internal abstract class MemberBinder(
    protected val remoteConfig: RemoteConfigProvider,
    internal val view: View
) {

  /**
   * Each lookup assumes the inflated row contains that id. infoView is dereferenced straight away
   * to capture its defaults.
   */
  internal val interactionsContainer = view.findViewById<LinearLayout>(R.id.simpleMemberInteractions)
  private val imageView = view.findViewById<ImageView>(R.id.simpleMemberImageView)
  private val titleView = view.findViewById<TextView>(R.id.simpleMemberTitle)
  protected val infoView = view.findViewById<TextView>(R.id.simpleMemberInfo)
  /**
   * These are captured before any bind, so the else branch in bind can undo a text appearance
   * applied to this row for an earlier member.
   */
  private val defaultInfoColors = infoView.textColors
  private val defaultInfoTextSize = infoView.textSize
  private val defaultInfoTypeface = infoView.typeface
  protected val belleVoView = view.findViewById<TextView>(R.id.belleVoTextView)
  private val timeElapsedView = view.findViewById<TextView>(R.id.simpleMemberTimeElapsed)
  private val unblockButton = view.findViewById<TextView>(R.id.simpleMemberUnblockButton)
  private val verifiedIcon = view.findViewById<ImageView>(R.id.profileVerified)

  abstract var listener: MemberListListener?

  private fun onItemClick(item: SimpleMemberViewData, view: View?) {
    listener?.onMemberLongClick(item.toMemberKey())
  }

  private fun onUnblockClick(item: SimpleMemberViewData, view: View?) {
    listener?.onMemberAction(item.toMemberKey())
  }

  fun bind(member: SimpleMemberViewData) {
    view.setOnClickListener { onItemClick(member, it) }
    titleView.text = member.title
    titleView.setCompoundDrawablesWithIntrinsicBounds(0, 0, getTitleDrawableRes(member), 0)
    verifiedIcon.visibility = if (member.isProfileVerified) View.VISIBLE else View.GONE
    // The elapsed time is hidden when the "mnm_wlm" feature flip is on
    member.timeElapsed?.let {
      // A missing flag value (null) counts as off, so the time is shown unless the value is
      // exactly true.
      if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") != true) {
        timeElapsedView.visibility = View.VISIBLE
        timeElapsedView.text = it
      } else {
        timeElapsedView.visibility = View.GONE
      }
    } ?: run {
      timeElapsedView.visibility = View.GONE
    }
    bindStatus(member)
    infoView.text = member.info
    // The info style is applied only for a mutual match with the flip not explicitly on; otherwise
    // the view gets back the look it had when the row was created.
    if ( member.isBelleVo && remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") != true) {
      TextViewCompat.setTextAppearance(infoView, member.infoStyle)
    } else {
      infoView.setTextColor(defaultInfoColors)
      // textSize is stored in pixels, so it is restored with COMPLEX_UNIT_PX. Using the default sp
      // unit would scale it a second time.
      infoView.setTextSize(TypedValue.COMPLEX_UNIT_PX, defaultInfoTextSize)
      infoView.typeface = defaultInfoTypeface
    }
    val imageUrl = member.image
    val imageLoader = Coil.imageLoader(imageView.context)
    // The placeholder covers the slot while the image loads, so a recycled row does not briefly
    // show the previous member's picture, and stays when she has no photo or it fails to load.
    val request = ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView).placeholder(member.placeholder)
      .error(member.placeholder).fallback(member.placeholder).build()
    imageLoader.enqueue(request)
    bindInteractions(member)
  }

  private fun getTitleDrawableRes(member: SimpleMemberViewData): Int {
    // A resource id of 0 tells setCompoundDrawablesWithIntrinsicBounds to show no end drawable,
    // which clears any online icon left from a recycled row.
    return if (member.online) R.drawable.ic_online
    else 0
  }

  protected abstract fun bindStatus(member: SimpleMemberViewData)

  protected fun bindInteractions(member: SimpleMemberViewData) {
    // Clearing first keeps a rebound row from stacking the previous member's icons and buttons
    // alongside the new ones.
    interactionsContainer.removeAllViews()
    // The listener is set even while the button is hidden. It captures this member, so a recycled
    // row reports the current id.
    unblockButton.setOnClickListener { onUnblockClick(member, it) }
    unblockButton.visibility = if (member.isBlockedByMe) View.VISIBLE else View.GONE
    val inflater = LayoutInflater.from(interactionsContainer.context)
    addInteractionViews(member, inflater)
  }

  protected open fun addInteractionViews(item: SimpleMemberViewData, inflater: LayoutInflater) {
    if (item.isDeleted) {
      // The icon is inflated with attachToRoot false so the container supplies its layout params,
      // then added explicitly. The deleted icon is placed before the suspended one.
      val imageView = inflater.inflate(R.layout.simple_member_deleted_icon, interactionsContainer, false) as ImageView
      interactionsContainer.addView(imageView)
    }

    if (item.isSuspended) {
      val imageView = inflater.inflate(R.layout.simple_member_suspended_icon, interactionsContainer, false) as ImageView
      interactionsContainer.addView(imageView)
    }
  }

  protected fun SimpleMemberViewData.toMemberKey(): MemberEvent = MemberEvent(id, accountState)
  protected fun SimpleMemberViewData.toMemberSummary(): MemberInfoEvent = MemberInfoEvent(id, accountState, title)

}
