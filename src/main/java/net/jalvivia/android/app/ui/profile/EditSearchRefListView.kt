/*
 * Shows a titled, wrapping set of chips for one profile reference list. The constructor sets up
 * the recycler once, with a start-aligned flexbox layout and a chip adapter. bindData then sets
 * the title, routes adapter events to the caller's two callbacks and submits the items, replacing
 * the previous listener and list on each call.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding4.ConstraintRecyclerBinding
import app.format.Option
import app.format.ProfileRefListH2LViewData
import app.profile.adapters.RefListChipAdapter
import app.profile.adapters.RefListListener

class EditSearchRefListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the inflated layout becomes a child of this view.
     */
    private val binding: ConstraintRecyclerBinding =
        ConstraintRecyclerBinding.inflate(LayoutInflater.from(context), this, true).apply {
            menuDatingPlans.apply {
                layoutManager = FlexboxLayoutManager(context).apply {
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = RefListChipAdapter()
                overScrollMode = OVER_SCROLL_NEVER
            }
        }

    fun bindData(profileRefListViewData: ProfileRefListH2LViewData, onProfileRefListClick: (Option) -> Unit, onProfileRefListActionClick: (Option) -> Unit) {
        with(binding) {
            menuRecyclerViewTitle.setText(profileRefListViewData.refListTitle)
            // Both adapter calls go through a safe cast, so they are skipped without error if the
            // recycler holds a different adapter type.
            refListAdapter?.setListener(
                RefListClickListener(
                    onProfileRefListClick,
                    onProfileRefListActionClick
                ))
            refListAdapter?.submitList(profileRefListViewData.refListDefinedViewData)
        }
    }

    /**
     * A chip click goes to the first callback and a chip removal goes to the second.
     */
    private class RefListClickListener(private val onProfileRefListClick: (Option) -> Unit, private val onProfileRefListActionClick: (Option) -> Unit) : RefListListener {
        override fun onItemClicked(refList: Option) {
            onProfileRefListClick(refList)
        }

        override fun onItemRemoved(refList: Option) {
            onProfileRefListActionClick(refList)
        }
    }

    private val refListAdapter
        get() = binding.menuDatingPlans.adapter as? RefListChipAdapter
}
