/*
 * Layout for an error page that inflates its content into itself and runs a caller-supplied block
 * when its retry button is clicked.
 */
package net.jalvivia.android.design

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.CarouselItem

class ErrorPageView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = CarouselItem.inflate(LayoutInflater.from(context), this)

    fun setRetryListener(retryBlock: () -> Unit) {
        // Each call replaces the previous listener.
        binding.retryButton.setOnClickListener { retryBlock() }
    }
}
