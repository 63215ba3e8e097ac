/*
 * Fills the special-offer layer views from SpecialOfferData and wires its two buttons. bind sets
 * the labels, scales the offer text by its length, shows the description when the data asks for
 * it, picks the action label from ctaContinueEnabled, and forwards clicks to the listener with the
 * offer's type. The toggle button, wired at construction, shows or hides the legal text and
 * scrolls the content. Any scroll waits for the next layout when the layout is pending.
 */
package specialoffers.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import app.layers.R
import specialoffer.model.SpecialOfferData
import specialoffers.databinding.SoLayerPromoBinding

class SpecialOffersLayerBinder(
    private val context: Context,
    private val binding: SoLayerPromoBinding,
    private val ctaContinueEnabled: Boolean,
) {
    /**
     * The toggle listener is set at construction, independent of bind.
     */
    init {
        binding.toggleButton.setOnClickListener {
            toggleDescription()
        }
    }

    fun bind(listener: SpecialOffersLayerListener, specialOfferData: SpecialOfferData) {
        with(binding) {
            thirdLabel.text = specialOfferData.title
            secondLabel.text = specialOfferData.offer
            secondLabel.setTextSize(
                TypedValue.COMPLEX_UNIT_PX,
                context.resources.getDimension(
                    if (specialOfferData.offer.length > 6) R.dimen.special_offer_text_size_long
                    else R.dimen.special_offer_text_size_short
                ),
            )
            popupSoPromoDescription.isVisible = specialOfferData.withOfferText
            subtitleText.text = specialOfferData.legalText
            actionButton.text = if (ctaContinueEnabled) {
                context.getString(R.string.special_offer_cta_continue)
            } else {
                context.getString(R.string.special_offer_cta)
            }
            actionButton.setOnClickListener {
                listener.onSpecialOfferSelected(specialOfferData.type)
            }
        }
    }

    /**
     * Collapsing scrolls back to the top. Expanding scrolls smoothly toward the layout's bottom.
     * The selected state of toggleButton always mirrors whether the legal text is visible.
     */
    private fun toggleDescription() {
        with(binding) {
            if (subtitleText.isVisible) {
                constraintLayout.scheduleLayoutAnimationIfPossible {
                    contentScrollView.scrollTo(0, 0)
                }
                subtitleText.isVisible = false
                toggleButton.isSelected = false
            } else {
                constraintLayout.scheduleLayoutAnimationIfPossible {
                    contentScrollView.smoothScrollTo(0, constraintLayout.bottom)
                }
                subtitleText.isVisible = true
                toggleButton.isSelected = true
            }
        }
    }

    /**
     * Runs block immediately when the view is laid out and no layout is pending. Otherwise it runs
     * block once, on the next layout change.
     */
    private fun View.scheduleLayoutAnimationIfPossible(block: () -> Unit) {
        if (!ViewCompat.isLaidOut(this) || isLayoutRequested) {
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
                    // Removing the listener first ensures block runs once per scheduling.
                    v.removeOnLayoutChangeListener(this)
                    block.invoke()
                }
            })
        } else {
            block.invoke()
        }
    }

    interface SpecialOffersLayerListener {
        fun onSpecialOfferSelected(specialOfferCode: String)
    }
}
