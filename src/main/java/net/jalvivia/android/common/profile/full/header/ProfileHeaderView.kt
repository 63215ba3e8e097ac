/*
 * A FrameLayout that inflates a profile header layout into itself and reads its styled attributes
 * once during construction. After that, each render call copies a ProfileHeaderViewState onto the
 * child views. Click handlers are set through separate setters, so they stay in place across
 * renders. setProfileCompletionContainerVisible changes the same container that render sets, so
 * whichever call runs last decides its visibility.
 */
package net.jalvivia.android.common.profile.full.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.marginTop
import coil.load
import net.jalvivia.android.common.profile.full.header.databinding.ProfileHeaderBinding
import net.jalvivia.android.common.profile.full.header.format.ProfileHeaderViewState
import net.jalvivia.android.view.extendTouchArea

class ProfileHeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

  /**
   * The layout is inflated with this view as its parent, so its child views live inside this
   * FrameLayout.
   */
  val binding = ProfileHeaderBinding.inflate(LayoutInflater.from(context), this)

  init {
    // No default style attribute or resource is given, so only the XML attributes and the theme
    // supply values. The array must be recycled once they are read.
    val array = context.theme.obtainStyledAttributes(attrs, StyleableResources.ProfileHeaderView, 0, 0)
    with(array) {
      // The top gradient shows unless the attribute sets it to false.
      binding.profileFullGradientTopImageView.isVisible =
        getBoolean(StyleableResources.ProfileHeaderView_showTopGradient, true)

      val nameLayoutParams = binding.profileFullNameTextView.layoutParams as ConstraintLayout.LayoutParams
      // -1 means the attribute is absent, and then the margins stay as they are. A value such as
      // 24px replaces only the bottom margin with 24.
      getDimensionPixelOffset(StyleableResources.ProfileHeaderView_nameBottomMargin, -1).takeIf { it != -1 }?.let {
        // The top margin is kept from the name view's own layout params
        nameLayoutParams.setMargins(nameLayoutParams.marginStart, nameLayoutParams.topMargin, nameLayoutParams.marginEnd, it)
      }

      // Assigning the params back is what makes the changed margin take effect.
      binding.profileFullNameTextView.layoutParams = nameLayoutParams
      recycle()
    }
    // The premium and verified icons get a larger tappable area, and both receive click listeners
    // in the setters below.
    binding.isPremiumImageView.extendTouchArea(16, 16, 16, 16)
    binding.profileFullVerifiedIcon.extendTouchArea(16, 16, 16, 16)
  }

  fun render(headerViewState: ProfileHeaderViewState) {
    binding.profileFullInfoTextView.text = headerViewState.info
    binding.profileFullNameTextView.text = headerViewState.name
    binding.profileFullOnlineImageView.isVisible = headerViewState.isOnline
    binding.isPremiumImageView.isVisible = headerViewState.isPremium
    binding.profileCompletionContainer.isVisible = headerViewState.isProfileCompletionVisible
    binding.displaySpotifyImageView.isVisible = headerViewState.displaySpotify
    binding.displayDescriptionImageView.isVisible = headerViewState.displayDescription
    binding.displayPicturesImageView.isVisible = headerViewState.displayPictures

    binding.profileFullPhotoImageView.tag = headerViewState.pictureTag

    binding.profileFullVerifiedIcon.isVisible = headerViewState.isVerified

    // load returns a non-null result, so run executes only when pictureUrl is null. A failed load
    // falls back to the same placeholder.
    headerViewState.pictureUrl?.let {
      binding.profileFullPhotoImageView.load(it) {
        error(headerViewState.placeholderResId)
      }
    } ?: run {
      binding.profileFullPhotoImageView.setImageResource(headerViewState.placeholderResId)
    }
  }

  fun setMainPictureOnClickListener(onPictureClick: () -> Unit) {
    binding.profileFullPhotoImageView.setOnClickListener { onPictureClick() }
  }

  fun setPremiumImageClickListener(onPremiumClick: () -> Unit) {
    binding.isPremiumImageView.setOnClickListener { onPremiumClick() }
  }

  /**
   * A later render overwrites this with isProfileCompletionVisible.
   */
  fun setProfileCompletionContainerVisible(visible: Boolean) {
    binding.profileCompletionContainer.isVisible = visible
  }

  fun setBrameDorIconOnClickListener(action: () -> Unit) {
    binding.profileFullVerifiedIcon.setOnClickListener { action() }
  }
}
