/*
 * Animates a TextView's scale whenever its text changes and keeps an ImageView's selected state
 * matching whether text is shown. setTextWithAnimation compares the current text with the new
 * value and picks a scale-in, scale-out or pulse, or sets the text with no animation. Each
 * animation comes from buildScaleAnimation and is shared nowhere else. The only state kept between
 * calls is runningAnimator, which each call ends before reading the text, so listener effects of
 * an older set always land first.
 */
package me.fragment

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

internal class CounterUpdater(
  private val icon: ImageView,
  private val yesNo: TextView
) {

  // The set last started, ended when a newer text comes.
  private var runningAnimator: Animator? = null

  /**
   * Scales the text on both axes together through the given keyframes over duration milliseconds.
   * Its start listener makes the text visible before any scaling shows.
   */
  private fun buildScaleAnimation(
    duration: Long,
    vararg values: Float
  ): AnimatorSet =

    AnimatorSet().also { set ->
      set.addListener(object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
          yesNo.visibility = View.VISIBLE
        }

        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationRepeat(animator: Animator) = Unit
      })
      val animScaleX = ObjectAnimator.ofFloat(yesNo, "scaleX", *values)
      animScaleX.duration = duration
      val animScaleY = ObjectAnimator.ofFloat(yesNo, "scaleY", *values)
      animScaleY.duration = duration
      set.play(animScaleX).with(animScaleY)
      // Set on the AnimatorSet, the interpolator applies to both child animators, so the axes ease
      // identically.
      set.interpolator = DecelerateInterpolator()
    }

  /**
   * 0 to 1.2 to 1 over 800 ms: grows from nothing, overshoots and settles at full size.
   */
  private fun scaleInAnimation(): AnimatorSet =
    buildScaleAnimation(
      800,
      0f, 1.2f, 1f
    )

  /**
   * 1 to 1.2 to 0 over 800 ms. The text is cleared only in this set's end listener, so it stays
   * readable while it shrinks.
   */
  private fun scaleOutAnimation(): AnimatorSet =
    buildScaleAnimation(
      800,
      1f, 1.2f, 0f
    )

  /**
   * Half the length of the other two and back to scale 1. It marks a replacement when the text
   * stays shown.
   */
  private fun pulseAnimation(): AnimatorSet =
    buildScaleAnimation(
      400,
      1f, 1.2f, 1f
    )

  internal fun setTextWithAnimation(newString: CharSequence?) {
    // Ending a running set jumps it to its final scale and runs a pending scale-out's end now, so
    // the text read below is the one it leaves and that end cannot overwrite the newer text later.
    runningAnimator?.end()
    // Cases, with "3" shown: empty to null does nothing; empty to "3" scales in; "3" to null
    // scales out; "3" to "4" pulses; "3" to "3" falls to else.
    val animator = when {
      yesNo.text.isNullOrEmpty() && newString == null -> null
      yesNo.text.isNullOrEmpty() && newString != null -> scaleInAnimation().apply {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animator: Animator) {
            yesNo.text = newString
            icon.isSelected = true
          }

          override fun onAnimationCancel(animator: Animator) = Unit
          override fun onAnimationEnd(animator: Animator) = Unit
          override fun onAnimationRepeat(animator: Animator) = Unit
        })
      }
      !yesNo.text.isNullOrEmpty() && newString == null -> scaleOutAnimation().apply {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animator: Animator) = Unit
          override fun onAnimationCancel(animator: Animator) = Unit
          override fun onAnimationEnd(animator: Animator) {
            // Runs when the shrink completes, or earlier when a later call ends this set.
            // newString is always null in this branch.
            yesNo.text = newString
            icon.isSelected = false
          }
          override fun onAnimationRepeat(animator: Animator) = Unit
        })
      }
      yesNo.text != newString -> pulseAnimation().apply {
        addListener(object : Animator.AnimatorListener {
          override fun onAnimationStart(animator: Animator) {
            yesNo.text = newString
            icon.isSelected = true
          }
          override fun onAnimationCancel(animator: Animator) = Unit
          override fun onAnimationEnd(animator: Animator) = Unit
          override fun onAnimationRepeat(animator: Animator) = Unit
        })
      }
      else -> null
    }
    // Both no-animation cases set text and icon directly. Empty to null stores null and deselects
    // the icon.
    if (animator == null) {
      yesNo.text = newString
      icon.isSelected = !newString.isNullOrEmpty()
    } else {
      // This cancels a view Animation on the text so it cannot run alongside the property
      // animators.
      yesNo.clearAnimation()
      // Stored before start so the next call can end this set.
      runningAnimator = animator
      animator.start()
    }
  }
}
