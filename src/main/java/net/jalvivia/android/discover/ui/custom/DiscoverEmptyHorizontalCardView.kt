/*
 * A FrameLayout that shows an empty-state card. Its icon, background colour and message come from
 * styled XML attributes when the view is built, with a fallback for each. The one- and
 * two-argument constructors chain down to the three-argument one, which reads the attributes and
 * applies them to the inflated binding.
 */
package net.jalvivia.android.discover.ui.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import net.jalvivia.android.discover.DiscoverDefaults
import net.jalvivia.android.discover.DiscoverStrings
import net.jalvivia.android.discover.DiscoverStyleables
import net.jalvivia.android.discover.databinding.DiscoverEmptyHorizontalCardBinding

@SuppressLint("CustomViewStyleable")
class DiscoverEmptyHorizontalCardView : FrameLayout {

  /**
   * This initializer runs before any constructor body, so the bound views already exist when the
   * attributes are applied.
   */
  private val binding = DiscoverEmptyHorizontalCardBinding.inflate(LayoutInflater.from(context), this, true)

  constructor(context: Context) : this(context, null)

  constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    // The default message is discover_online_empty. It is replaced only when the attribute is
    // present, because hasValue separates an unset attribute from an empty one.
    var text: CharSequence = resources.getText(DiscoverStrings.discover_online_empty)
    context.theme.obtainStyledAttributes(
      attrs,
      DiscoverStyleables.DiscoverEmptyCardView,
      defStyleAttr,
      0,
    ).apply {
      // An unset icon falls back to DiscoverDefaults.emptyIcon, and an unset colour falls back to
      // white.
      val emptyIcon = getResourceId(DiscoverStyleables.DiscoverEmptyCardView_emptyIcon, DiscoverDefaults.emptyIcon)
      val cardBackgroundColor = getColor(DiscoverStyleables.DiscoverEmptyCardView_emptyBackgroundColor, Color.WHITE)
      if (hasValue(DiscoverStyleables.DiscoverEmptyCardView_emptyText)) {
        text = getText(DiscoverStyleables.DiscoverEmptyCardView_emptyText)
      }
      binding.emptyCard.setCardBackgroundColor(cardBackgroundColor)
      binding.emptyTextView.text = text
      binding.emptyIcon.setImageResource(emptyIcon)
      // recycle must come after the last read from the TypedArray.
      recycle()
    }
  }

  /**
   * Both inner views are exposed so that callers can change the icon or message after
   * construction.
   */
  val emptyIcon
    get() = binding.emptyIcon

  val emptyTextView
    get() = binding.emptyTextView
}
