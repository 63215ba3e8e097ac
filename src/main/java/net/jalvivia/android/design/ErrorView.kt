/*
 * A card that wraps its context in a fixed theme and shows an inflated text row whose text comes
 * from XML; without the text attribute the row keeps its inflated text.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.google.android.material.card.MaterialCardView
import app.binding3.TextRowBinding
import androidx.appcompat.view.ContextThemeWrapper

class ErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.materialCardViewStyle
) : MaterialCardView(
    ContextThemeWrapper(context, R.style.Theme_Insta3_White),
    attrs,
    defStyleAttr
) {

    /**
     * Uses the same theme wrapper so the row is styled like the card; passing this as parent
     * attaches the row to the card.
     */
    private val binding = TextRowBinding.inflate(
        LayoutInflater.from(ContextThemeWrapper(context, R.style.Theme_Insta3_White)),
        this
    )

    init {
        val arr = context.theme.obtainStyledAttributes(attrs, R.styleable.ErrorView, 0, 0)
        arr.getString(R.styleable.ErrorView_text)?.let {
            binding.textView.text = it
        }
        arr.recycle()
    }
}
