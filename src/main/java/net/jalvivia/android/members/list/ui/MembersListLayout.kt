/*
 * Swipe-to-refresh container that wraps one RecyclerView from its inflated binding and forwards
 * the adapter, layout manager, decorations and scroll listeners to it. At construction it turns
 * item animations off when the system animator scale is zero. If the list uses a grid, it also
 * routes span sizes through getSpanSize. scrollToMember maps a member id to an absolute position
 * across a concatenated adapter.
 */
package net.jalvivia.android.members.list.ui

import android.content.Context
import android.provider.Settings
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.binding8.ListBinding
import members.list.ui.MemberListAdapter
import res.R

internal class MembersListLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    private val binding: ListBinding = ListBinding.inflate(LayoutInflater.from(context), this)

    private val membersRecyclerView: RecyclerView
        get() {
            return binding.recyclerView
    }

    /**
     * getSpanSize reads view types through this property, so while it is null every position gets
     * the whole row.
     */
    var adapter: RecyclerView.Adapter<*>?
        get() = membersRecyclerView.adapter
        set(value) {
            membersRecyclerView.adapter = value
        }

    val layoutManager: RecyclerView.LayoutManager?
        get() = membersRecyclerView.layoutManager

    fun addItemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        membersRecyclerView.addItemDecoration(itemDecoration)
    }

    fun addOnScrollListener(scrollListener: RecyclerView.OnScrollListener) {
        membersRecyclerView.addOnScrollListener(scrollListener)
    }

    fun scrollToMember(aboId: String) {
        // Requires a ConcatAdapter whose second child is a MemberListAdapter, or the casts throw;
        // the member is found by id in that child's current list.
        val indexToScroll = (membersRecyclerView.adapter as ConcatAdapter)
            .adapters[1].let {
                (it as MemberListAdapter).currentList.indexOfFirst { it.id == aboId }
            }

        (membersRecyclerView.layoutManager as LinearLayoutManager).apply {
            // The absolute position is the first child's item count plus the member index: 2 items
            // ahead and index 3 give position 5, and offset 0 puts that row at the top edge.
            scrollToPositionWithOffset(
                (membersRecyclerView.adapter as ConcatAdapter).adapters[0].itemCount + indexToScroll,
                0
            )
        }
    }

    /**
     * Runs after binding is set, because property initialisers and init blocks run in declaration
     * order.
     */
    init {

        // Falls back to 1.0f when the setting is absent, which keeps animations on.
        val actualAnimatorTime = Settings.Global.getFloat(
            context.contentResolver,
            Settings.Global.ANIMATOR_DURATION_SCALE,
            1.0f
        )

        // No item animations when the system animations are turned off
        membersRecyclerView.itemAnimator = if (actualAnimatorTime == 0F) null else {
            DefaultItemAnimator()
        }

        (layoutManager as? GridLayoutManager)?.apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int = this@MembersListLayout.getSpanSize(position)
            }
        }
    }

    /** The spans of a row of the grid: view type 0 takes one, every other type the whole row. */
    fun getSpanSize(position: Int): Int =
        when (adapter?.getItemViewType(position)) {
            // A null adapter yields a null type, which falls to the whole-row branch.
            0 -> 1
            else -> context.resources.getInteger(R.integer.members_list_span_count)
        }

    companion object {
        const val INITIAL_INDEX = 0
    }
}
