/*
 * Empty-state layout with an icon, a title, a description and a call-to-action button, whose texts
 * are exposed as properties that read and write the bound views directly. XML attributes fill them
 * at inflation. Each text is replaced only when its attribute is present, so otherwise the
 * layout's own text stays.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.binding3.ContainerBinding
import design.R

class EmptyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val binding = ContainerBinding.inflate(LayoutInflater.from(context), this, true)

    var title: CharSequence
        get() = binding.titleText.text
        set(value) { binding.titleText.text = value }
    var description: CharSequence
        get() = binding.bodyText.text
        set(value) { binding.bodyText.text = value }
    var cta: CharSequence
        get() = binding.button.text
        set(value) { binding.button.text = value }

    /**
     * These views and delegates are declared above init because initializers run in source order,
     * and init sets the two visibility delegates.
     */
    private val descriptionView = binding.bodyText
    private var descriptionVisible by descriptionView::isVisible

    private val ctaView = binding.button
    private var ctaVisible by ctaView::isVisible

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.EmptyView, 0, 0)) {
            getString(R.styleable.EmptyView_title)?.let {
                title = it
            }

            getString(R.styleable.EmptyView_description)?.let {
                description = it
            }

            // When the attributes are absent, the description stays hidden and the button stays
            // shown.
            descriptionVisible = getBoolean(R.styleable.EmptyView_descriptionVisible, false)
            ctaVisible = getBoolean(R.styleable.EmptyView_ctaVisible, true)

            getString(R.styleable.EmptyView_cta)?.let {
                cta = it
            }

            binding.containerIcon.setImageResource(getResourceId(R.styleable.EmptyView_icon, 0))
            recycle()
        }
    }

    fun setCtaClickListener(onClickListener: ((View) -> Unit)?) {
        binding.button.setOnClickListener(
            onClickListener?.let {
                OnClickListener { onClickListener.invoke(it) }
            }
        )
    }
}
