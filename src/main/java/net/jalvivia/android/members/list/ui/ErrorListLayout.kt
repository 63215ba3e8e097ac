/*
 * ConstraintLayout that inflates a card binding into itself and exposes only a click hook for the
 * card's button, so callers attach their action without touching the binding.
 */
package net.jalvivia.android.members.list.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding8.CardBinding

internal class ErrorListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CardBinding = CardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Replaces any listener set earlier on the button, since a view keeps one click listener.
     */
    fun setOnErrorButtonClickListener(onClickListener: View.OnClickListener) {
        binding.button.setOnClickListener(onClickListener)
    }
}
