/*
 * A list row with a title, icon, description, switch and an optional subtitle with an arrow,
 * configured from XML and later through setters. A mode read at inflation sets the subtitle style
 * and the switch listener: BASIC only forwards toggles to onSwitchChangedListener, while HIGHLIGHT
 * also shows subtitle and arrow only while the switch is on. Subtitle visibility combines its
 * text, the switch state and a stored override, and setSubtitleText and the highlight handler
 * apply the same rule.
 */
package net.jalvivia.android.design

import androidx.core.content.ContextCompat
import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import com.google.android.material.switchmaterial.SwitchMaterial
import app.binding3.SwitchRowBinding
import design.extensions.resolveColorStateList
import androidx.annotation.StyleRes

class ListItemWithSwitchView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var mode: SwitchMode = SwitchMode.BASIC
    private val binding = SwitchRowBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Called in both modes with this row, not the inner switch, and the new checked state.
     */
    var onSwitchChangedListener: ((View, Boolean) -> Unit)? = null

    /**
     * Null means no choice; false hides the subtitle even with text and a checked switch, while
     * true cannot force it visible without text.
     */
    private var subtitleVisibleOverride: Boolean? = null

    init {
        val typedArray = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ListItemWithSwitchView,
            defStyle,
            0
        )
        // Values other than 0 and 1 leave the mode at BASIC.
        when (typedArray.getInteger(R.styleable.ListItemWithSwitchView_switchMode, 0)) {
            0 -> mode = SwitchMode.BASIC
            1 -> mode = SwitchMode.HIGHLIGHT
        }
        // Must come before isChecked is set below: a state change there goes through the listener
        // installed here, so HIGHLIGHT recomputes subtitle visibility; onSwitchChangedListener is
        // still null then, so no caller hears it.
        setupMode()
        typedArray.getString(R.styleable.ListItemWithSwitchView_titleText)?.let { setTitleText(it) }
        // hasValue tells an absent attribute (null, no override) from an explicit false, which
        // getBoolean alone cannot.
        setSubtitleText(
            typedArray.getString(R.styleable.ListItemWithSwitchView_titleTextValue),
            if (typedArray.hasValue(R.styleable.ListItemWithSwitchView_titleTextValueVisible)) {
                typedArray.getBoolean(R.styleable.ListItemWithSwitchView_titleTextValueVisible, false)
            } else {
                null
            }
        )
        typedArray.getString(R.styleable.ListItemWithSwitchView_descriptionText)
            ?.let { setDescription(it) }
        isEnabled = typedArray.getBoolean(R.styleable.ListItemWithSwitchView_listItemWithSwitchEnabled, true)
        switch.isChecked = typedArray.getBoolean(R.styleable.ListItemWithSwitchView_listItemIsChecked, false)
        icon.apply {
            when (val icon = typedArray.getDrawable(R.styleable.ListItemWithSwitchView_listItemIcon)) {
                null -> visibility = GONE
                else -> {
                    icon.also { setImageDrawable(it) }
                    visibility = VISIBLE
                }
            }
        }
        typedArray.recycle()
        val outValue = TypedValue()
        context.theme.resolveAttribute(
            android.R.attr.selectableItemBackground,
            outValue,
            true
        )
        // Set as foreground, so the touch feedback draws over the child views and leaves the
        // background free.
        foreground = ContextCompat.getDrawable(context, outValue.resourceId)
    }

    fun setupMode() {
        when (mode) {
            SwitchMode.BASIC -> {
                setSubtitleTextAppearance(R.style.Design_TextAppearance_Body1)
                switch.setOnCheckedChangeListener(::notifySwitchChanged)
            }
            SwitchMode.HIGHLIGHT -> {
                setSubtitleTextAppearance(R.style.Design_TextAppearance_Body1_Primary)
                switch.setOnCheckedChangeListener(::onHighlightSwitchChanged)
            }
        }
    }

    /**
     * The button argument is unused; the row itself is reported to the listener.
     */
    private fun notifySwitchChanged(button: CompoundButton, isChecked: Boolean) {
        onSwitchChangedListener?.invoke(this@ListItemWithSwitchView, isChecked)
    }

    private fun onHighlightSwitchChanged(button: CompoundButton, isChecked: Boolean) {
        // Display the subtitle view and its arrow if there's subtitle text, the switch state is on
        // and the subtitle was not set as hidden
        val showSubtitle = subtitle.text.isNotEmpty() && isChecked && subtitleVisibleOverride != false
        // Subtitle and arrow always share visibility in this mode, e.g. text present, switch on
        // and override null shows both, while override false hides both.
        subtitle.visibility = if (showSubtitle) VISIBLE else GONE
        arrow.visibility = if (showSubtitle) VISIBLE else GONE

        onSwitchChangedListener?.invoke(this@ListItemWithSwitchView, isChecked)
    }

    fun setDescription(text: String) {
        description.visibility = if (text.isNotEmpty()) VISIBLE else GONE
        description.text = text
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        switch.isEnabled = enabled
    }

    /**
     * The override is stored first so later HIGHLIGHT toggles reuse it; the text is set last,
     * after visibility is decided from the argument.
     */
    fun setSubtitleText(subtitle: String?, isVisible: Boolean? = null) {
        subtitleVisibleOverride = isVisible
        when (mode) {
            SwitchMode.BASIC -> {
                // Example: "On" with isVisible null is VISIBLE; null, "" or "On" with false is
                // GONE. The arrow never shows in BASIC.
                this@ListItemWithSwitchView.subtitle.visibility = if (subtitle.isNullOrEmpty() || isVisible == false) {
                    GONE
                } else {
                    VISIBLE
                }
                arrow.visibility = GONE
            }
            SwitchMode.HIGHLIGHT -> {
                // Display the subtitle and its arrow only when the switch state is on
                val visible = !subtitle.isNullOrEmpty() && switch.isChecked && (isVisible != false)
                this@ListItemWithSwitchView.subtitle.visibility = if (visible) VISIBLE else GONE
                arrow.visibility = if (visible) VISIBLE else GONE
            }
        }

        this@ListItemWithSwitchView.subtitle.text = subtitle
    }

    /**
     * One color list, resolved for onBackgroundTint with the given theme, goes to both the arrow
     * tint and the subtitle text so the two match.
     */
    fun setSubtitleTheme(@StyleRes theme: Int) {
        context.resolveColorStateList(R.color.onBackgroundTint, theme).let { colorStateList ->
            arrow.imageTintList = colorStateList
            subtitle.setTextColor(colorStateList)
        }
    }

    fun setSwitchChecked(isChecked: Boolean) {
        switch.isChecked = isChecked
    }

    /**
     * The title doubles as the switch's content description so accessibility services announce the
     * switch by name.
     */
    fun setTitleText(text: String) {
        title.text = text
        switch.contentDescription = text
    }

    /**
     * Color is set after the text appearance so it replaces any color the style applies.
     */
    private fun setSubtitleTextAppearance(@StyleRes textAppearanceResId: Int) {
        TextViewCompat.setTextAppearance(subtitle, textAppearanceResId)
        val colorStateList = context.resolveColorStateList(R.color.onBackgroundTint)
        subtitle.setTextColor(colorStateList)
    }

    /**
     * These are getters without backing fields, so init can use them though they are declared
     * after it; each reads the binding, which is initialized before init.
     */
    private val arrow: ImageView
        get() = binding.imageView

    val description: TextView get() = binding.detailText
    val subtitle: TextView get() = binding.subtitleText
    val title: TextView get() = binding.titleText
    val icon: ImageView get() = binding.iconImage
    val switch: SwitchMaterial get() = binding.switchControl

    enum class SwitchMode {
        /**
         * Basic:
         * - when the switch is toggled, only the [onSwitchChangedListener] is triggered;
         * - the subtitle text appearance is default.
         */
        BASIC,

        /**
         * Highlight:
         * - when the switch is toggled, the subtitle's visibility is also toggled;
         * - the subtitle's text appearance is primary.
         */
        HIGHLIGHT
    }
}
