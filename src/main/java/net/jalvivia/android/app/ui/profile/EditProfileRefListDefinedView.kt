/*
 * A RecyclerView that lists RefList items vertically through a DefinedRefListAdapter it creates
 * itself, and passes item and action taps on to caller lambdas. Callers either hand a ready list
 * to setItems or pass a RefListViewData to bindViewData, which takes its definedList and forwards
 * it to setItems. Each of these calls replaces the adapter's listener and then submits the list.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.jalvivia.android.app.format.RefList
import net.jalvivia.android.app.format.RefListViewData
import net.jalvivia.android.app.screen.adapters.profile.DefinedRefListAdapter
import net.jalvivia.android.app.screen.adapters.profile.DefinedRefListListener

class EditProfileRefListDefinedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val definedAdapter: DefinedRefListAdapter

    init {
        layoutManager = LinearLayoutManager(context)
        definedAdapter = DefinedRefListAdapter()
        adapter = definedAdapter

        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
    }

    /**
     * The safe cast returns null if the adapter has been swapped for another type, and the callers
     * then do nothing.
     */
    private fun getProfileRefListDefinedAdapter(): DefinedRefListAdapter? {
        return adapter as? DefinedRefListAdapter
    }

    /**
     * The listener is replaced on every call, so only the most recent pair of lambdas receives
     * taps.
     */
    fun setItems(items: List<RefList>, onItemClick: (RefList) -> Unit, onActionClicked: (RefList) -> Unit) {
        getProfileRefListDefinedAdapter()
            ?.setListener(ClickListener(onItemClick, onActionClicked))
        getProfileRefListDefinedAdapter()
            ?.submitList(items)
    }

    fun bindViewData(profileRefListViewData: RefListViewData, onProfileRefListItemClick:(RefList) -> Unit, onProfileRefListActionClick: (RefList) -> Unit) {
        profileRefListViewData.definedList().let {
            setItems(it, onProfileRefListItemClick, onProfileRefListActionClick)
        }
    }

    /**
     * Adapts the two lambdas to the DefinedRefListListener interface.
     */
    class ClickListener(val onItemClick: (RefList) -> Unit,val onActionClick: (RefList) -> Unit) : DefinedRefListListener {
        override fun onItemClick(item: RefList) {
            onItemClick.invoke(item)
        }

        override fun onActionClick(item: RefList) {
            onActionClick.invoke(item)
        }
    }
}
