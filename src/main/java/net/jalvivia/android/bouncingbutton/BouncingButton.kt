package net.jalvivia.android.bouncingbutton

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import net.jalvivia.android.bouncingbutton.databinding.BouncingButtonBinding

/**
 * Compound view that inflates its own layout and plays one bounce animation across the bottom
 * image, top image and text.
 */
class BouncingButton(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: BouncingButtonBinding =
        BouncingButtonBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Built at the end of init; each child added later replaces it with a new set.
     */
    private var bounceAnimator: AnimatorSet? = null

    private fun applyDrawableAttr(
        attributes: TypedArray,
        imageView: ImageView,
        attrId: Int
    ) {
        // -1 marks an unset attribute, so the image keeps its layout drawable.
        val resId = attributes.getResourceId(attrId, -1)
        if (resId != -1)
            imageView.setImageDrawable(ContextCompat.getDrawable(context, resId))
    }

    init {
        // Both default style arguments are 0, so only the XML attributes and the theme supply
        // values.
        val attributes =
            context
                .theme
                .obtainStyledAttributes(
                    attrs,
                    R.styleable.BouncingButton,
                    0,
                    0
                )

        applyDrawableAttr(attributes, binding.bottomImageView, R.styleable.BouncingButton_bottomImageSrc)
        applyDrawableAttr(attributes, binding.topImageView, R.styleable.BouncingButton_topImageSrc)

        // A missing text attribute gives null, which clears the text.
        binding.textView.text = attributes.getString(R.styleable.BouncingButton_text)
        // Text is black unless textColor is set.
        binding.textView.setTextColor(
            attributes.getColor(
                R.styleable.BouncingButton_textColor,
                Color.BLACK
            )
        )

        // The TypedArray must be recycled after the last read, so every attribute read comes
        // before this.
        attributes.recycle()

        // The inflated layout was added while the binding was still unassigned, so its bounce
        // set is built and started here.
        setupBounce()
    }

    // starts animating components (bottom image, top image and textview)
    fun startBounce() {
        // Cancelling first restarts the animation from the beginning if it is already running.
        bounceAnimator?.cancel()
        bounceAnimator?.start()
    }

    fun stopBounce() {
        bounceAnimator?.cancel()
    }

    override fun onViewAdded(view: View) {
        super.onViewAdded(view)

        // The binding is still unassigned while the inflated layout is added; init builds the set
        // for it instead.
        @Suppress("SENSELESS_COMPARISON")
        if (binding == null) return

        // Called for every later child, so a new set is built and started each time.
        setupBounce()
    }

    private fun setupBounce() {
        val bottomAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.bouncing_button_bottom_animator)
        val topAnimator = AnimatorInflater.loadAnimator(context, R.animator.bouncing_button_top_animator)
        val textAnimator =
            AnimatorInflater.loadAnimator(context, R.animator.bouncing_button_textview_animator)
        // A null animator is skipped here and passed as is to the set.
        bottomAnimator?.setTarget(binding.bottomImageView)
        topAnimator?.setTarget(binding.topImageView)
        textAnimator?.setTarget(binding.textView)

        val animatorSet = AnimatorSet()
        animatorSet.playTogether(bottomAnimator, topAnimator, textAnimator)
        bounceAnimator?.cancel()
        bounceAnimator = animatorSet

        startBounce()
    }

    override fun onViewRemoved(view: View?) {
        // Stops before the parent removes the child, so no animation keeps running.
        stopBounce()
        super.onViewRemoved(view)
    }

}
