/*
 * Card-like ConstraintLayout that inflates a ButtonPanelBinding into itself and fills the icon,
 * title, subtitle and action text from XML attributes. It forwards clicks on the close and action
 * buttons to listeners set after construction. Until a listener is set, the matching click does
 * nothing.
 */
package net.jalvivia.android.popup

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import popup.ActionCallback
import popup.PopupListener
import app.ui.cards.ButtonPanelBinding
import popupui.R

class PromoDialogView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    private val binding: ButtonPanelBinding = ButtonPanelBinding.inflate(LayoutInflater.from(context), this, true)

    private var primaryButtonListener: PopupListener? = null

    private var closeButtonListener: ActionCallback? = null

    init {
        binding.btnClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.btnAction.setOnClickListener {
            onPrimaryClick(it)
        }

        context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.PromoDialogView,
                0, 0).apply {

            // A missing icon attribute falls back to ResourcesCompat.ID_NULL.
            binding.imgProfile.setImageResource(getResourceId(R.styleable.PromoDialogView_icon, ResourcesCompat.ID_NULL))
            // getString yields null for an absent attribute, leaving that text empty.
            binding.txtCaption.text = getString(R.styleable.PromoDialogView_subtitle)
            binding.txtTitle.text = getString(R.styleable.PromoDialogView_title)
            binding.btnAction.text = getString(R.styleable.PromoDialogView_buttonText)
        }.recycle()
    }

    fun setCloseButtonListener(closeButtonListener: ActionCallback) {
        this.closeButtonListener = closeButtonListener
    }

    fun setPrimaryButtonListener(primaryButtonListener: PopupListener) {
        this.primaryButtonListener = primaryButtonListener
    }

    private fun onCloseClick(view: View) {
        // Runs the close callback only if one has been set.
        closeButtonListener?.run()
    }

    private fun onPrimaryClick(view: View) {
        // The primary button is reported through the listener's onDismiss.
        primaryButtonListener?.onDismiss()
    }
}
