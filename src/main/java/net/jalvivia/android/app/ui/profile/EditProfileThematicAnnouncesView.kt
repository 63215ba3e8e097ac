/*
 * Shows the thematic announces in a vertical list whose adapter is built on the first call and
 * updated in place afterwards. Item taps and remove actions report the item position to the two
 * callbacks.
 */
package net.jalvivia.android.app.ui.profile

import app.profile.adapters.PriraVanAdapter
import app.profile.adapters.PriraVanListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding4.RecyclerTextBinding
import kotlin.jvm.JvmOverloads
import app.format.ThematicAnnouncesViewState

class EditProfileThematicAnnouncesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = RecyclerTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * This cached adapter is null until the first call to setThematicAnnouncesData.
     */
    private var adapter: PriraVanAdapter? = null

    fun setThematicAnnouncesData(thematicAnnouncesViewState: ThematicAnnouncesViewState,
                                 onEssayClick: Function1<Int, Unit>,
                                 onActionClick: Function1<Int, Unit>) {
        with(binding.list) {
            // Reuse the existing adapter, otherwise set up the list once
            this@EditProfileThematicAnnouncesView.adapter?.let { it.setThematicAnnounces(thematicAnnouncesViewState.thematicAnnounces) } ?: kotlin.run {
                layoutManager = LinearLayoutManager(context)
                // Inside with, this assignment sets the RecyclerView's adapter, and also then
                // stores the same instance in the view's field, which is what marks setup as done.
                adapter = PriraVanAdapter(thematicAnnouncesViewState.thematicAnnounces, object : PriraVanListener {
                    override fun onItemClicked(position: Int) {
                        onEssayClick(position)
                    }

                    override fun onItemRemoved(position: Int) {
                        onActionClick(position)
                    }
                }).also { this@EditProfileThematicAnnouncesView.adapter = it }
                overScrollMode = View.OVER_SCROLL_NEVER
            }
        }
    }
}
