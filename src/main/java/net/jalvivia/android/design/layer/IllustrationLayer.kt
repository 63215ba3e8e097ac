/*
 * Builds a panel with an illustration, a title, a description, two optional buttons and a close
 * button from a view-binding layout. XML attributes fill it in init, and setters that each write
 * straight into one bound view change it later. setTitle targets subtitleText and setDescription
 * targets textView.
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
import app.binding3.ButtonRowBinding
import design.R

/**
 * An illustration with a title, a description, two buttons (positive + negative) and a close button.
 */
class IllustrationLayer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ButtonRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Attributes resolve against defStyleAttr as the default style. The recycle call at the
        // end of init releases the array after the last read.
        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.IllustrationLayer, defStyleAttr, 0)

        binding.iconImage.setImageDrawable(typedArray.getDrawable(R.styleable.IllustrationLayer_illustration))

        binding.subtitleText.text = typedArray.getString(R.styleable.IllustrationLayer_title)
        binding.textView.text = typedArray.getString(R.styleable.IllustrationLayer_description)

        // A button becomes visible only when its label attribute is present. Without one it keeps
        // the layout's visibility and text.
        typedArray.getString(R.styleable.IllustrationLayer_positive)?.let {
            binding.button.isVisible = true
            binding.button.text = it
        }
        typedArray.getString(R.styleable.IllustrationLayer_negative)?.let {
            binding.secondButton.isVisible = true
            binding.secondButton.text = it
        }

        // The close button shows unless closeable is set to false.
        binding.imageButton.isVisible = typedArray.getBoolean(R.styleable.IllustrationLayer_closeable, true)

        typedArray.recycle()
    }

    /**
     * Only visibility changes. The label still comes from XML or from setNegativeButtonLabel.
     */
    fun showNegativeButton() {
        binding.secondButton.isVisible = true
    }

    fun setTitle(text: String) {
        binding.subtitleText.text = text
    }

    fun setTitle(@StringRes id: Int) {
        binding.subtitleText.setText(id)
    }

    fun setDescription(text: CharSequence) {
        binding.textView.text = text
    }

    fun setDescription(@StringRes id: Int) {
        binding.textView.setText(id)
    }

    /**
     * LinkMovementMethod, for example, lets link spans in the description respond to taps.
     */
    fun setDescriptionMovementMethod(movementMethod: MovementMethod) {
        binding.textView.movementMethod = movementMethod
    }

    fun setIllustration(@DrawableRes icon: Int) {
        binding.iconImage.setImageResource(icon)
    }

    fun setNegativeButtonLabel(text: String) {
        binding.secondButton.text = text
    }

    fun setNegativeButtonLabel(@StringRes label: Int) {
        binding.secondButton.setText(label)
    }

    fun setPositiveButtonLabel(text: String) {
        binding.button.text = text
    }

    fun setPositiveButtonLabel(@StringRes label: Int) {
        binding.button.setText(label)
    }

    /**
     * Setting a listener replaces the earlier one for that button. The wrapper calls the lambda
     * without passing the clicked view.
     */
    fun setNegativeButtonListener(listener: () -> Unit) {
        binding.secondButton.setOnClickListener { listener() }
    }

    fun setPositiveButtonListener(listener: () -> Unit) {
        binding.button.setOnClickListener{ listener() }
    }

    fun setCloseListener(listener: () -> Unit) {
        binding.imageButton.setOnClickListener { listener() }
    }


}
