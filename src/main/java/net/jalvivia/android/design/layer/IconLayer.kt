/*
 * Builds a panel with a thumbnail, an icon, two texts, two optional buttons and a close button
 * from a view-binding layout. XML attributes fill it in init, and setters change it later. Each
 * setter writes straight into one bound view and keeps no state of its own. setTitle writes to
 * subtitleText, setDescription to titleText, and setIcon changes thumbImage, not iconImage.
 */
package net.jalvivia.android.design.layer

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.ControlPanelBinding
import design.R

/**
 * An icon with a title, a description, two buttons (positive + negative) and a close button.
 */
class IconLayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ControlPanelBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes resolve against defStyleAttr as the default style. The array is recycled at
        // the end of init, after the last read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IconLayer, defStyleAttr, 0)

        // Tint defaults to true. Only an explicit false clears the thumbnail's tint list, so its
        // drawable shows in its own colours.
        if (!typedArray.getBoolean(R.styleable.IconLayer_tint, true)) {
            binding.thumbImage.imageTintList = null
        }
        binding.thumbImage.setImageDrawable(typedArray.getDrawable(R.styleable.IconLayer_thumb))
        binding.iconImage.setImageDrawable(typedArray.getDrawable(R.styleable.IconLayer_icon))

        binding.subtitleText.text = typedArray.getString(R.styleable.IconLayer_subtitle)
        binding.titleText.text = typedArray.getString(R.styleable.IconLayer_title)

        // This sets the label even when the attribute is absent, which leaves null text. The block
        // below makes the button visible only when a label exists. Otherwise the button keeps the
        // visibility the layout gives it.
        binding.panelPrimaryButton.text = typedArray.getString(R.styleable.IconLayer_positive)
        typedArray.getString(R.styleable.IconLayer_positive)?.let {
            binding.panelPrimaryButton.isVisible = true
            binding.panelPrimaryButton.text = it
        }

        typedArray.getString(R.styleable.IconLayer_negative)?.let {
            binding.panelSecondaryButton.isVisible = true
            binding.panelSecondaryButton.text = it
        }

        // The close button is shown unless closeable is explicitly false.
        binding.panelImageButton.isVisible = typedArray.getBoolean(R.styleable.IconLayer_closeable, true)

        typedArray.recycle()
    }

    /**
     * This only changes visibility. Without a separate label call the button keeps whatever text
     * init gave it.
     */
    fun showNegativeButton() {
        binding.panelSecondaryButton.isVisible = true
    }

    fun setTitle(text: String) {
        binding.subtitleText.text = text
    }

    fun setTitle(@StringRes description: Int) {
        binding.subtitleText.setText(description)
    }

    fun setDescription(text: CharSequence) {
        binding.titleText.text = text
    }

    fun setDescription(@StringRes description: Int) {
        binding.titleText.setText(description)
    }

    fun setDescriptionMovementMethod(movementMethod: MovementMethod) {
        binding.titleText.movementMethod = movementMethod
    }

    fun setIcon(@DrawableRes icon: Int) {
        binding.thumbImage.setImageResource(icon)
    }

    fun setNegativeButtonLabel(text: String) {
        binding.panelSecondaryButton.text = text
    }

    fun setNegativeButtonLabel(@StringRes label: Int) {
        binding.panelSecondaryButton.setText(label)
    }

    fun setPositiveButtonLabel(text: String) {
        binding.panelPrimaryButton.text = text
    }

    fun setPositiveButtonLabel(@StringRes label: Int) {
        binding.panelPrimaryButton.setText(label)
    }

    /**
     * Each call replaces any earlier click listener on that button. The clicked view is not passed
     * on to the lambda.
     */
    fun setNegativeButtonListener(listener: () -> Unit) {
        binding.panelSecondaryButton.setOnClickListener { listener() }
    }

    fun setPositiveButtonListener(listener: () -> Unit) {
        binding.panelPrimaryButton.setOnClickListener{ listener() }
    }

    fun setCloseListener(listener: () -> Unit) {
        binding.panelImageButton.setOnClickListener{ listener() }
    }
}
