/*
 * Card view that shows a title, a description and an icon from an inflated row layout. It is
 * filled first from XML attributes in the init block, and later through setters that write
 * straight into the bound views. The title view is hidden whenever its text is null or empty, both
 * at inflation and in setTitle.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.core.view.isVisible
import com.google.android.material.card.MaterialCardView
import app.binding3.CardRowBinding
import design.R

@Suppress("LeakingThis", "OPT_IN_USAGE")
class BannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.bannerViewStyle
) : MaterialCardView(context, attrs, defStyle) {

    private val binding = CardRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.BannerView, 0, 0)) {
            getString(R.styleable.BannerView_title).let {
                binding.titleText.apply {
                    text = it
                    isVisible = it?.isNotEmpty() == true
                }
            }

            getString(R.styleable.BannerView_description).let {
                // Unlike setDescription, this sets only the text and leaves the description's
                // visibility as the layout declares it.
                binding.bodyText.text = it
            }

            binding.iconImage.setImageResource(getResourceId(R.styleable.BannerView_icon, 0))
            // The TypedArray is recycled only after every attribute has been read from it.
            recycle()
        }
    }

    fun setDescription(description: String?) {
        binding.bodyText.visibility = if (description.isNullOrEmpty()) GONE else VISIBLE
        binding.bodyText.text = description
    }

    fun setDescriptionColor(color: Int) {
        binding.bodyText.setTextColor(color)
    }

    fun setIconVisibility(isVisible: Boolean) {
        binding.iconImage.isVisible = isVisible
    }

    fun setTitle(title: String) {
        binding.titleText.apply {
            text = title
            isVisible = title.isNotEmpty()
        }
    }

    fun setTitleColor(color: Int) {
        binding.titleText.setTextColor(color)
    }
}
