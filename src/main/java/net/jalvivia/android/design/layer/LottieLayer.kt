/*
 * A compound view that inflates an animation layout into itself and fills the title, description,
 * two action buttons and close button from the LottieLayer styleable attributes. After it is
 * built, callers change the texts through the setters, start an animation with playAnimation and
 * attach click handlers. Each handler replaces the one set before it on the same button. The label
 * setters change only the text, so a button whose label attribute was absent keeps the visibility
 * its layout gives it until it is shown, as showNegativeButton does for the negative button.
 */
package net.jalvivia.android.design.layer

import android.content.Context
import android.text.method.MovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RawRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding3.AnimationBinding
import design.R

class LottieLayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: AnimationBinding

    init {
        val inflater = LayoutInflater.from(context)
        // The binding is created with this view as parent, and every later call reaches the child
        // views through it.
        binding = AnimationBinding.inflate(inflater, this)

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.LottieLayer,
            defStyleAttr,
            0
        )

        val title = attributes.getString(R.styleable.LottieLayer_title)
        val description = attributes.getString(R.styleable.LottieLayer_description)
        val positiveButtonLabel = attributes.getString(R.styleable.LottieLayer_positiveButtonLabel)
        val negativeButtonLabel = attributes.getString(R.styleable.LottieLayer_negativeButtonLabel)
        // The close button is visible by default when the attribute is absent. A missing label
        // reads as null and leaves that button's visibility unchanged.
        val closeButtonVisible = attributes.getBoolean(R.styleable.LottieLayer_closeButtonVisible, true)

        binding.textView.text = description
        binding.subtitleText.text = title

        positiveButtonLabel?.let {
            binding.button.visibility = View.VISIBLE
            binding.button.text = it
        }
        negativeButtonLabel?.let {
            binding.secondButton.visibility = View.VISIBLE
            binding.secondButton.text = it
        }
        binding.imageButton.visibility = if (closeButtonVisible) View.VISIBLE else View.GONE

        // The typed array is only read above. Recycling returns it for reuse, so no read may move
        // below this line.
        attributes.recycle()
    }

    /**
     * The raw resource is set as the animation source before playback starts, so playback always
     * uses the resource just given.
     */
    fun playAnimation(@RawRes resId: Int) {
        with(binding.animationView) {
            setAnimation(resId)
            playAnimation()
        }
    }

    fun setDescription(text: CharSequence) {
        binding.textView.text = text
    }

    fun setDescription(@StringRes stringRes: Int) {
        binding.textView.setText(stringRes)
    }

    fun setDescriptionMovementMethod(movementMethod: MovementMethod) {
        binding.textView.movementMethod = movementMethod
    }

    /**
     * The label setters do not change visibility, so call this when the negative label attribute
     * was not set in XML.
     */
    fun showNegativeButton() {
        binding.secondButton.visibility = View.VISIBLE
    }

    fun setNegativeButtonLabel(@StringRes labelRes: Int) {
        binding.secondButton.setText(labelRes)
    }

    fun setNegativeButtonLabel(label: String) {
        binding.secondButton.text = label
    }

    fun setPositiveButtonLabel(@StringRes labelRes: Int) {
        binding.button.setText(labelRes)
    }

    fun setPositiveButtonLabel(label: String) {
        binding.button.text = label
    }

    fun setTitle(@StringRes labelRes: Int) {
        binding.subtitleText.setText(labelRes)
    }

    fun setTitle(title: String) {
        binding.subtitleText.text = title
    }

    /**
     * Each call wraps the lambda in a click listener that replaces any listener set earlier on the
     * close button.
     */
    fun setCloseListener(listener: () -> Unit) {
        binding.imageButton.setOnClickListener { listener() }
    }

    fun setNegativeButtonListener(listener: () -> Unit) {
        binding.secondButton.setOnClickListener { listener() }
    }

    fun setPositiveButtonListener(listener: () -> Unit) {
        binding.button.setOnClickListener { listener() }
    }
}
