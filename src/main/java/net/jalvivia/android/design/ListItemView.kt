/*
 * A list row that inflates a layout with a left icon, title, subtitle, end icon and progress bar,
 * and configures them from XML attributes. Parts without content are set to GONE so the constraint
 * layout closes up their space. Afterwards callers switch the end slot between the icon and the
 * progress bar, and change the texts and subtitle styling through setters.
 */
package net.jalvivia.android.design

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import app.binding3.ProgressRowBinding

class ListItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Initialized before init runs, so the views exist when the attributes are applied; passing
     * this as parent attaches them directly to the row.
     */
    private val binding = ProgressRowBinding.inflate(LayoutInflater.from(context), this)

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListItemView,
            defStyle,
            0
        )
        val icon = typedArray.getDrawable(R.styleable.ListItemView_iconDrawable)
        binding.leftIcon.apply {
            if (icon != null) {
                binding.leftIcon.setImageDrawable(icon)
                visibility = View.VISIBLE
            } else {
                visibility = View.GONE
            }
        }
        binding.titleText.text = typedArray.getString(R.styleable.ListItemView_labelTitle)
        binding.subtitleText.apply {
            val subtitle = typedArray.getString(R.styleable.ListItemView_labelTitleValue)
            // Shown when text is given or the flag forces it, e.g. no text with
            // isTitleValueVisible true leaves an empty subtitle visible.
            visibility =
                if (subtitle != null || typedArray.getBoolean(R.styleable.ListItemView_isTitleValueVisible, false)) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            text = subtitle
        }
        // The attribute defaults to false, giving the non-highlighted style and color.
        setHighlightSubtitle(typedArray.getBoolean(R.styleable.ListItemView_highlightTitleValue, false))
        isEnabled = typedArray.getBoolean(R.styleable.ListItemView_listItemEnabled, true)
        binding.rightIcon.visibility =
            if (typedArray.getBoolean(R.styleable.ListItemView_isEndIconVisible, false)) {
                View.VISIBLE
            } else {
                View.GONE
            }
        typedArray.recycle()

        // Resolves the theme's selectable item background to a resource id for touch feedback;
        // true follows attribute references to the final resource.
        val outValue = TypedValue()
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        setBackgroundResource(outValue.resourceId)
    }

    /**
     * showEndIcon and showProgress set the same three properties in opposite ways, so either call
     * fully switches the end slot; the row is not clickable while progress shows.
     */
    fun showEndIcon() {
        binding.apply {
            root.isClickable = true
            rightIcon.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        }
    }

    fun showProgress() {
        binding.apply {
            root.isClickable = false
            rightIcon.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    fun getTitle(): TextView = binding.titleText

    fun getSubtitle(): TextView = binding.subtitleText

    fun getIcon(): ImageView = binding.leftIcon

    fun getIconEnd(): ImageView = binding.rightIcon

    fun setTitle(title: String) {
        binding.titleText.text = title
    }

    /**
     * Any non-empty string shows the subtitle and an empty one hides it, replacing the visibility
     * decided from XML.
     */
    fun setSubtitle(subtitle: String) {
        subtitle.isNotEmpty().let { visible ->
            subtitle.let {
                getSubtitle().visibility = if (visible) View.VISIBLE else View.GONE
                getSubtitle().text = subtitle
            }
        }
    }

    /**
     * The text appearance goes first because it may set its own color; the explicit text and link
     * colors applied after it take effect.
     */
    fun setHighlightSubtitle(hightLight: Boolean) {
        val (colorId, subtitleStyle) = if (hightLight) {
            Pair(
                R.color.onBackgroundTint,
                R.style.Design_TextAppearance_Body1
            )
        } else {
            Pair(R.color.listItemTitleColor, R.style.Design_TextAppearance_Body1_Primary)
        }

        TextViewCompat.setTextAppearance(binding.subtitleText, subtitleStyle)

        binding.subtitleText.let {
            it.setTextColor(
                ContextCompat.getColorStateList(
                    context,
                    colorId
                )
            )
            it.setLinkTextColor(ContextCompat.getColorStateList(context, colorId))
        }
    }
}
