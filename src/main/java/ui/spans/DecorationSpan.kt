/*
 * Character span that sets the paint's underline and strike-through to exactly its two flags,
 * turning either off when false.
 */
package ui.spans

import android.text.TextPaint
import android.text.style.CharacterStyle

class DecorationSpan(@get:JvmName("isUnderline") val underline: Boolean, @get:JvmName("isStrikeThrough") val strikeThrough: Boolean) : CharacterStyle() {

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.isUnderlineText = underline
        textPaint.isStrikeThruText = strikeThrough
    }
}
