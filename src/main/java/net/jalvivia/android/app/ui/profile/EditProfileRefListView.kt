/*
 * Shows a titled pair of lists of Option items: a list whose items can be clicked or removed, and
 * a wrapping flexbox list whose items can only be clicked. The adapters are created once in init,
 * and each call to setRefListData sets the title, rewires both listeners and submits new data, so
 * it can be called repeatedly.
 */
package net.jalvivia.android.app.ui.profile

import app.profile.adapters.RefListAdapter
import app.profile.adapters.RefListDefinedAdapter
import app.profile.adapters.RefListDefinedListener
import app.profile.adapters.RefListListener
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import app.binding4.TwoRecyclerBinding
import kotlin.jvm.JvmOverloads
import app.format.Option
import app.format.ProfileRefListH2LViewData

class EditProfileRefListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = TwoRecyclerBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.recyclerView.adapter = RefListAdapter()
        // FLEX_START packs the wrapped items from the start edge of each line instead of spreading
        // them across it.
        binding.secondaryRecyclerView.layoutManager =
            FlexboxLayoutManager(context).apply { justifyContent = JustifyContent.FLEX_START }
        binding.secondaryRecyclerView.adapter = RefListDefinedAdapter()
        // Over-scroll feedback is turned off for the secondary list.
        binding.secondaryRecyclerView.overScrollMode = View.OVER_SCROLL_NEVER
    }

    /**
     * Returns the adapter of the first list, which is fed definedItems.
     */
    private fun getFirstListAdapter() = binding.recyclerView.adapter as? RefListAdapter

    /**
     * Returns the adapter of the secondary flexbox list, which is fed
     * definedItems' counterpart, undefinedItems.
     */
    private fun getSecondaryListAdapter() =
        binding.secondaryRecyclerView.adapter as? RefListDefinedAdapter

    fun setRefListData(
        profileRefListViewData: ProfileRefListH2LViewData,
        onProfileRefListClick: (Option) -> Unit,
        onProfileRefListActionClick: (Option) -> Unit
    ) {
        binding.titleView.text = profileRefListViewData.refListTitle
        // Both lists route item clicks to onProfileRefListClick, but only the first list can
        // report a removal, which goes to onProfileRefListActionClick.
        getFirstListAdapter()?.setListener(object : RefListListener {
            override fun onItemClicked(refList: Option) {
                onProfileRefListClick.invoke(refList)
            }

            override fun onItemRemoved(refList: Option) {
                onProfileRefListActionClick.invoke(refList)
            }
        })
        // The as? cast yields null if the adapter is not a RefListAdapter, and the safe calls then
        // skip both the listener and the data.
        getFirstListAdapter()?.submitList(profileRefListViewData.refListDefinedViewData)
        getSecondaryListAdapter()?.setListener(object : RefListDefinedListener {
            override fun onItemClicked(refList: Option) {
                onProfileRefListClick.invoke(refList)
            }
        })
        getSecondaryListAdapter()?.submitList(profileRefListViewData.refListUndefinedViewData)
    }
}
