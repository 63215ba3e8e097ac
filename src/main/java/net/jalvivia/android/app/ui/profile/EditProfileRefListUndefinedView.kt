/*
 * A RecyclerView that shows RefList items in a FlexboxLayoutManager through an
 * UndefinedRefListAdapter it creates itself, and passes item taps on to one caller lambda.
 * bindViewData takes the undefinedList from a RefListViewData and passes it to setItems, which
 * installs a new listener before submitting the list. updateItems only resubmits a list, so it
 * relies on an earlier setItems for the click handling.
 */
package net.jalvivia.android.app.ui.profile

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import net.jalvivia.android.app.format.RefList
import net.jalvivia.android.app.format.RefListViewData
import net.jalvivia.android.app.screen.adapters.profile.UndefinedRefListAdapter
import net.jalvivia.android.app.screen.adapters.profile.UndefinedRefListListener

class EditProfileRefListUndefinedView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val undefinedAdapter: UndefinedRefListAdapter

    init {
        val manager = FlexboxLayoutManager(context)
        manager.O2(0)
        layoutManager = manager

        undefinedAdapter = UndefinedRefListAdapter()
        adapter = undefinedAdapter

        overScrollMode = OVER_SCROLL_NEVER
        isNestedScrollingEnabled = false
    }

    /**
     * The safe cast returns null if the adapter has been replaced by another type, and the callers
     * then silently skip their work.
     */
    private fun getProfileRefListUndefinedAdapter(): UndefinedRefListAdapter? {
        return adapter as? UndefinedRefListAdapter
    }

    fun setItems(items: List<RefList>, onItemClick: (RefList) -> Unit) {
        getProfileRefListUndefinedAdapter()
            ?.setListener(ClickListener(onItemClick))
        getProfileRefListUndefinedAdapter()
            ?.submitList(items)
    }

    fun bindViewData(profileRefListViewData: RefListViewData, onProfileRefListClick: (RefList) -> Unit) {
        profileRefListViewData.undefinedList().let {
            setItems(it, onProfileRefListClick)
        }
    }

    /**
     * Keeps whichever listener the last setItems call installed and changes only the submitted
     * list.
     */
    fun updateItems(profileRefListViewData: List<RefList>) {
        getProfileRefListUndefinedAdapter()
            ?.submitList(profileRefListViewData)
    }

    /**
     * Wraps the single lambda so that it meets the UndefinedRefListListener interface.
     */
    class ClickListener(val onItemClick: (RefList) -> Unit) : UndefinedRefListListener {
        override fun onItemClick(item: RefList) {
            onItemClick.invoke(item)
        }
    }
}
