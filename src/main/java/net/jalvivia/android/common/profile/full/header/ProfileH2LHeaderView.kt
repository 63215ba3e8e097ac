/*
 * Builds a full profile header: it inflates a photo binding into this frame and applies the XML
 * attributes once at construction. Later, it fills evbeRex and the text and badge views from view
 * states passed in by the caller. The listener given with the pictures is kept, so a tap on the
 * zoom icon reports evbeRex's current position to it. Premium and verified icon taps run
 * caller-supplied lambdas set through their own setters.
 */
package net.jalvivia.android.common.profile.full.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import app.evberex.VoiceCallListener
import app.profile.connection.LastConnectionViewState
import app.profile.picture.ProfilePicturesViewState
import profile.binding.ProfilePhotoBinding
import profile.header.format.ProfileFullHeaderViewState
import view.extensions.expandViewHitAreaBy

class ProfileH2LHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ProfilePhotoBinding

    private var evbeRexListener: VoiceCallListener? = null

    init {
        // Passing this as the parent attaches the inflated layout directly into the frame.
        binding = ProfilePhotoBinding.inflate(LayoutInflater.from(context), this)
        val typedArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.ProfileH2LHeaderView, 0, 0)
        // The top gradient is shown unless the attribute explicitly sets it to false.
        binding.gradientTopImageView.isVisible =
            typedArray.getBoolean(R.styleable.ProfileH2LHeaderView_showGradientTop, true)
        binding.profileLastConxTextView.apply {
            (layoutParams as ConstraintLayout.LayoutParams).apply {
                // -1 marks the attribute as unset, and in that case the margins stay as they are.
                // For example, 24 sets the bottom margin to 24 px and keeps the start, top and end
                // margins.
                typedArray.getDimensionPixelOffset(
                    R.styleable.ProfileH2LHeaderView_lastConnectionMarginBottom, -1
                )
                    .takeIf { it != -1 }
                    ?.let {
                        setMargins(
                            marginStart,
                            topMargin,
                            marginEnd,
                            it
                        )
                    }
            }.also {
                // The params are reassigned so that the changed margin takes effect.
                layoutParams = it
            }
        }
        // Recycled only after every attribute has been read.
        typedArray.recycle()
        // Both tappable icons get their touch area widened by 16 on each side.
        binding.isPremiumImageView.expandViewHitAreaBy(16, 16, 16, 16)
        binding.profileFullVerifiedIcon.expandViewHitAreaBy(16, 16, 16, 16)
    }

    fun setEvbeRexPosition(position: Int) {
        binding.evbeRex.position = position
    }

    fun setPicturesViewState(
        picturesViewState: ProfilePicturesViewState,
        listener: VoiceCallListener? = null
    ) {
        // The stored listener is replaced even with null, which stops zoom taps from reporting.
        // However, evbeRex's own interaction listener is only set when a listener is given, so a
        // previous one stays on it.
        evbeRexListener = listener
        binding.evbeRex.updateProfilePictures(picturesViewState)
        listener?.let { binding.evbeRex.setEvbeRexInteractionListener(it) }
    }

    fun setHeaderViewState(headerViewState: ProfileFullHeaderViewState, lastConnection: LastConnectionViewState? = null, showZoomIcon: Boolean = true, applyCardStyle: Boolean = false) {
        if (applyCardStyle) {
            // Card styling is applied only when requested. Passing false later does not undo an
            // earlier radius or margins.
            binding.photoCard.radius = resources.getDimension(R.dimen.profile_header_card_radius)
            val margin = resources.getDimension(R.dimen.profile_header_card_margin).toInt()
            // Only horizontal margins are set; top and bottom become zero.
            val layoutParams = binding.photoCard.layoutParams
            (layoutParams as ViewGroup.MarginLayoutParams).setMargins(margin, 0, margin, 0)
            binding.photoCard.layoutParams = layoutParams
        }

        binding.apply {
            nicknameTextView.text = headerViewState.nickname
            ageCityTextView.text = headerViewState.ageCity
            profileFullOnlineImageView.isVisible = headerViewState.displayOnline
            isPremiumImageView.isVisible = headerViewState.displayPremium
            profileFullVerifiedIcon.isVisible = headerViewState.isBrameDor
            zoomImageView.isVisible = showZoomIcon
            // The click listener is set on every call, whether or not the icon is visible.
            zoomImageView.setOnClickListener { onPhotoClicked() }
            profileLastConxTextView.apply {
                // Invisible rather than gone, so the text's space stays reserved when there is no
                // last connection text.
                isInvisible = lastConnection?.text.isNullOrEmpty()
                text = lastConnection?.text.toString()
            }
        }
    }

    fun setPremiumImageClickListener(onPremiumClick: () -> Unit) {
        binding.isPremiumImageView.setOnClickListener { onPremiumClicked(onPremiumClick) }
    }

    fun setBrameDorIconOnClickListener(action: () -> Unit) {
        binding.profileFullVerifiedIcon.setOnClickListener { onVerifiedIconClicked(action) }
    }

    private fun onPhotoClicked() {
        // Reads the position at tap time, so it reflects any change made through
        // setEvbeRexPosition.
        evbeRexListener?.onStepStarted(binding.evbeRex.position)
    }

    private fun onPremiumClicked(onPremiumClick: () -> Unit) {
        onPremiumClick()
    }

    private fun onVerifiedIconClicked(action: () -> Unit) {
        action()
    }
}
