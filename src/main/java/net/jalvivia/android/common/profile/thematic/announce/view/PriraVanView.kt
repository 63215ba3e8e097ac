/*
 * Shows a vertical list of thematic announces. The view sets up its own layout manager and adapter
 * when it is built. Each render call then either hands the announces to the adapter and shows the
 * list, or hides the view when the list is empty.
 */
package net.jalvivia.android.common.profile.thematic.announce.view

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import priravan.ThematicAnnouncesViewState
import ui.thematic.PriraVanAdapter

class PriraVanView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * This is the same instance the view uses as its adapter, kept with its own type so render can
     * call setItems on it.
     */
    lateinit var thematicAnnouncesListAdapter: PriraVanAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        PriraVanAdapter().apply {
            this@PriraVanView.adapter = this
            thematicAnnouncesListAdapter = this
        }
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun render(priraVanViewState: ThematicAnnouncesViewState) {
        if (priraVanViewState.thematicAnnounces.isNotEmpty()) {
            thematicAnnouncesListAdapter.setItems(priraVanViewState.thematicAnnounces)
            isVisible = true
        } else {
            // The adapter keeps whatever items it held before; only the view's visibility changes.
            isGone = true
        }
    }
}
