/*
 * A Material card that can be dragged between a collapsed and an expanded height, and that
 * switches between measuring, collapsed and fixed content groups. resetForMeasure shows the
 * measuring content and sets NEED_INIT. The next layout pass, through onLayout and a one-shot
 * layout listener, records the height, caps the styled collapsed and expanded sizes by it and
 * derives the state. computeDragHeight turns a drag distance into a clamped target height, and
 * setDragHeight applies a height, updates the state and resizes the card. The card starts in
 * FIXED_SIZE, so both drag methods do nothing until a reset.
 */
package net.jalvivia.android.interactions.bubble.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.transition.TransitionManager
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import databinding.SuperHeaderBinding
import kotlin.math.min
import shape.CutCornerEdge
import shape.InnerCornerEdge

class H2LSuperHeaderInvitationBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr), BubbleContract {

    private val maxCornerRadius = context.resources.getDimension(R.dimen.bubble_max_corner_radius)
    private val cornerRadius = context.resources.getDimension(R.dimen.bubble_corner_radius)
    private val halfCornerRadius = cornerRadius / 2

    /**
     * Declared above init, so their zero initializers run before readStyleAttributes overwrites
     * them; declared below, they would reset the styled values.
     */
    private var collapsedSize: Int = 0
    private var expandedSize: Int = 0

    /**
     * Heights in pixels, valid only after applyFullHeight has run; until then they stay zero.
     */
    private var fullHeight: Int = 0
    private var collapsedHeight: Int = 0
    private var expandedHeight: Int = 0

    override var state: BubbleContract.BubbleState = BubbleContract.BubbleState.FIXED_SIZE

    /**
     * Inflated with this card as parent, before init runs, so init can already style the
     * background view.
     */
    private val binding = SuperHeaderBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Delegates straight to the bound TextViews' text, so reads and writes go to the views with no
     * local copy.
     */
    var headerText: CharSequence by binding.contentHeader::text
    var nicknameText: CharSequence by binding.nicknameUnread::text

    init {
        readStyleAttributes(attrs, defStyleAttr)

        // Shape shared by the card and its background view
        val shapeModel: ShapeAppearanceModel = ShapeAppearanceModel(ShapeAppearanceModel.Builder().apply {
            K(cornerRadius)
            P(cornerRadius)
            C(cornerRadius)

            // This edge is the only one built from all three radius values.
            w(InnerCornerEdge(maxCornerRadius, cornerRadius, halfCornerRadius))

            B(CutCornerEdge(halfCornerRadius))
        })

        elevation = resources.getDimensionPixelSize(R.dimen.bubble_elevation).toFloat()
        binding.cardBackground.shapeAppearanceModel = shapeModel
        this.shapeAppearanceModel = shapeModel
    }

    override fun setDragHeight(dragHeight: Int) {
        if (state == BubbleContract.BubbleState.FIXED_SIZE) {
            return
        }
        // Needs collapsedHeight <= expandedHeight, because coerceIn throws otherwise. When the
        // bounds are equal, the COLLAPSED check below wins.
        val newHeight = dragHeight.coerceIn(collapsedHeight, expandedHeight)
        state = when {
            newHeight <= collapsedHeight -> BubbleContract.BubbleState.COLLAPSED
            newHeight >= expandedHeight -> BubbleContract.BubbleState.EXPANDED
            else -> BubbleContract.BubbleState.IN_BETWEEN
        }
        layoutParams.height = newHeight
        // Reassigning the same params object makes the view request a new layout, so the height
        // change takes effect.
        layoutParams = layoutParams
    }

    override fun computeDragHeight(dragDistance: Int): Int {
        val originHeight = height
        if (state == BubbleContract.BubbleState.FIXED_SIZE) {
            return originHeight
        }
        // Positive drag distances shrink the card. With height 300, collapsed 100 and expanded
        // 400, a drag of 50 gives 250 and is returned as is. A drag of 250 gives 50, below
        // collapsed, so 300-100=200 is subtracted and the result is 100. A drag of -200 gives 500,
        // above expanded, so -100 is subtracted and the result is 400.
        val resultHeight = originHeight - dragDistance
        val bindedHeight = when {
            resultHeight <= expandedHeight -> {
                if (resultHeight < collapsedHeight) {
                    originHeight - collapsedHeight
                } else {
                    dragDistance
                }
            }
            else -> originHeight - expandedHeight
        }
        return originHeight - bindedHeight
    }

    fun getMessageText(): CharSequence {
        return binding.textMessage.text
    }

    fun setMessageText(messageText: CharSequence) {
        // The stored text includes the added quotes and spaces, so getMessageText returns this
        // wrapped form.
        binding.textMessage.text = "\" $messageText \""
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // applyFullHeight moves the state away from NEED_INIT, so this branch runs once per
        // resetForMeasure.
        if (state == BubbleContract.BubbleState.NEED_INIT) {
            val h = bottom - top
            applyFullHeight(h)
        }
        super.onLayout(changed, left, top, right, bottom)
    }

    private fun detachFromParentTransition() {
        // With no ViewGroup parent, the visibility changes happen without a transition.
        val parentView = parent as? ViewGroup ?: return
        TransitionManager.beginDelayedTransition(parentView)
    }

    private fun readStyleAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        context.obtainStyledAttributes(attrs, R.styleable.H2LSuperHeaderInvitationBubbleView, defStyleAttr, 0).apply {
            collapsedSize = getDimensionPixelSize(R.styleable.H2LSuperHeaderInvitationBubbleView_collapsedSize, 0)
            expandedSize = getDimensionPixelSize(R.styleable.H2LSuperHeaderInvitationBubbleView_expandedSize, 0)
            // The TypedArray must be recycled after use. Missing attributes fall back to 0.
            recycle()
        }
    }

    private fun applyFullHeight(height: Int) {
        this.fullHeight = height
        // Caps both sizes by the measured height: with height 240, collapsedSize 120 and
        // expandedSize 360, the bounds become 120 and 240.
        this.collapsedHeight = min(height, collapsedSize)
        this.expandedHeight = min(height, expandedSize)

        binding.contentWrapper.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        binding.contentWrapper.layoutParams = binding.contentWrapper.layoutParams

        binding.textMessage.layoutParams.height = 0
        binding.textMessage.layoutParams = binding.textMessage.layoutParams

        // the state follows the view's current height
        state = when {
            this.height <= collapsedHeight -> BubbleContract.BubbleState.COLLAPSED
            this.height >= expandedHeight -> BubbleContract.BubbleState.EXPANDED
            else -> BubbleContract.BubbleState.IN_BETWEEN
        }
    }

    fun collapseWithAnimation(onAnimationEnd: () -> Unit) {
        // A new listener is added on every call and removes itself when the animation ends.
        val listener = AnimationEndListener(onAnimationEnd, this)
        detachFromParentTransition()
        binding.apply {
            measureContent.isGone = true
            fixedContent.isGone = true

            collapsedContent.isVisible = true
            // The callback passed in runs when the animation ends, not when this method returns.
            animationView.addAnimatorListener(listener)
            animationView.playAnimation()
        }
    }

    fun resetForMeasure() {
        detachFromParentTransition()
        binding.apply {
            measureContent.isVisible = true
            collapsedContent.isGone = true
            fixedContent.isGone = true
        }

        state = BubbleContract.BubbleState.NEED_INIT

        // One-shot: it unregisters before reading measuredHeight, so later layouts don't re-run
        // applyFullHeight.
        addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                v: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                v.removeOnLayoutChangeListener(this)
                val h: Int = v.measuredHeight
                applyFullHeight(h)
            }
        })
        invalidate()
    }

    /**
     * It doesn't touch state or start a transition, unlike the other content switches.
     */
    fun showFixedContent() {
        binding.apply {
            measureContent.isGone = true
            collapsedContent.isGone = true
            fixedContent.isVisible = true
        }
    }


    private class AnimationEndListener(
        private val onAnimationEndCallback: () -> Unit,
        private val view: H2LSuperHeaderInvitationBubbleView
    ) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            // nothing
        }

        override fun onAnimationEnd(animation: Animator) {
            onAnimationEndCallback()
            // The caller's callback runs before the listener unregisters itself. Removal happens
            // only here.
            view.binding.animationView.removeAnimatorListener(this)
        }

        override fun onAnimationCancel(animation: Animator) {
            // nothing
        }

        override fun onAnimationRepeat(animation: Animator) {
            // nothing
        }
    }

}
