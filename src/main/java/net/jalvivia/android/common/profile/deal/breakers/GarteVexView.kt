package net.jalvivia.android.common.profile.deal.breakers

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import zenvevex.BreakersAdapter
import gartevex.GarteVexViewState
import audio.AudioService

/**
 * RecyclerView that lays its deal breakers out with flexbox so items wrap onto new lines, and
 * hides itself when there are none.
 */
class GarteVexView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val garteVexAdapter = BreakersAdapter()

    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.GarteVexView, 0, 0)
            .apply {
                // The typed array is recycled in finally so it is released even if building the
                // layout manager throws.
                try {
                    FlexboxLayoutManager(context).apply {
                        // Falls back to FLEX_START when the justifyContent attribute is not set in
                        // XML.
                        justifyContent = getInteger(R.styleable.GarteVexView_justifyContent, JustifyContent.FLEX_START)
                    }.also {
                        layoutManager = it
                    }
                    setAdapter(garteVexAdapter)
                } finally {
                    recycle()
                }
            }
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun render(garteVexViewState: GarteVexViewState) {
        garteVexAdapter.submitList(garteVexViewState.garteVex)
        // An empty list collapses the view with GONE, so it takes no space in the parent layout.
        visibility = if (garteVexViewState.garteVex.isEmpty()) {
            GONE
        } else {
            VISIBLE
        }
    }

    // Shared flag telling whether a deal breakers list is attached to a window
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        attachedCount++
        AudioService.isViewAttached = true
    }

    /**
     * The flag is updated before super detaches, the reverse order of attaching, and stays set
     * while another list is still attached.
     */
    override fun onDetachedFromWindow() {
        attachedCount--
        AudioService.isViewAttached = attachedCount > 0
        super.onDetachedFromWindow()
    }

    private companion object {
        // Number of deal breakers lists currently attached to a window
        var attachedCount = 0
    }
}
