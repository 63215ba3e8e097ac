/*
 * Shows discover items in a horizontal RecyclerView that begins as a row of loading placeholders.
 * reset fills the adapter with placeholders and locks scrolling; showItems maps the items through
 * the transformer, submits them and unlocks scrolling. Adapter clicks are forwarded to listener
 * fields filled by the DiscoverView setters.
 */
package net.jalvivia.android.discover.ui.lists.horizontal

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import discover.horizontal.DiscoverHorizontalListAdapter
import discover.horizontal.ItemSpacingDecoration
import discover.lists.DiscoverListItemTransformer
import discover.lists.DiscoverView
import lists.R
import discover.view.DiscoverItemType
import discover.items.DiscoverItemUi
import databinding.DiscoverHorizontalListBinding

class DiscoverHorizontalListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), DiscoverView {

    /**
     * Null until its setter runs; the adapter lambdas read it at click time, so clicks before that
     * do nothing.
     */
    private var listenerMember: ((String) -> Unit)? = null
    private var listenerCta: (() -> Unit)? = null
    private var listenerAnonymous: (() -> Unit)? = null

    private val binding = DiscoverHorizontalListBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val itemMapper = createItemMapper()
    private val adapter = DiscoverHorizontalListAdapter(
        onMemberClick = { memberId -> listenerMember?.invoke(memberId) },
        onPlusClick = { listenerCta?.invoke() },
        onDetailsClick = { listenerAnonymous?.invoke() }
    )
    /**
     * Lets reset and setDeprecatedFlag lock scrolling without touching the RecyclerView.
     */
    private val layoutManager = ScrollCancelableLinearLayoutManager(context, RecyclerView.HORIZONTAL, false)

    /**
     * A later showItems unlocks scrolling again, whatever flag was set here.
     */
    override fun setDeprecatedFlag(deprecatedFlag: Boolean) {
        if (deprecatedFlag) layoutManager.disableScroll() else layoutManager.enableScroll()
    }

    override fun reset() {
        layoutManager.disableScroll()
        // This is the same max count given to the transformer; with a max of 5, the list gets five
        // LOADING_VIEW rows with null items.
        val count = resources.getInteger(R.integer.discover_horizontal_max_items)
        // Loading placeholders shown until the real items arrive
        val skeletonList = mutableListOf<Pair<DiscoverItemType, DiscoverItemUi?>>()
        repeat(count) { skeletonList.add(DiscoverItemType.LOADING_VIEW to null) }
        adapter.submitItems(skeletonList)
    }

    override fun showItems(items: List<DiscoverItemUi>, showPlus: Boolean) {
        layoutManager.enableScroll()
        adapter.submitItems(itemMapper.transform(items, showPlus))
    }

    private fun createItemMapper(): DiscoverListItemTransformer {
        val minItems = resources.getInteger(R.integer.discover_horizontal_min_items)
        val maxItems = resources.getInteger(R.integer.discover_horizontal_max_items)
        return DiscoverListItemTransformer(maxItems = maxItems, minItems = minItems)
    }

    override fun setListenerAnonymous(listener: () -> Unit) {
        listenerAnonymous = listener
    }

    override fun setListenerCta(listener: () -> Unit) {
        listenerCta = listener
    }

    override fun setListenerMember(listener: (String) -> Unit) {
        listenerMember = listener
    }

    /**
     * The same style resource id goes both to the transformer as the plus icon and to the adapter
     * for the plus view width.
     */
    override fun setTheme(styleRes: Int) {
        itemMapper.plusIconRes = styleRes
        adapter.setPlusViewWidth(styleRes)
    }

    /**
     * Runs after every property initializer above, so the layout manager and adapter fields are
     * set before they are attached.
     */
    init {
        val decoration = ItemSpacingDecoration(resources.getDimensionPixelSize(R.dimen.discover_item_spacing))

        with(binding.recyclerView) {
            // The RecyclerView is told that adapter changes do not alter its own size.
            setHasFixedSize(true)
            layoutManager = this@DiscoverHorizontalListView.layoutManager
            adapter = this@DiscoverHorizontalListView.adapter
            addItemDecoration(decoration)
            isNestedScrollingEnabled = false
        }

        // The TypedArray from this call is recycled once the padding has been read.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.DiscoverHorizontalListView, defStyleAttr, 0
        ).run {
            // The horizontal padding attribute falls back to the default list padding dimension.
            val horizontalPadding = getDimension(
                R.styleable.DiscoverHorizontalListView_horizontalPadding,
                binding.recyclerView.resources.getDimension(R.dimen.discover_list_horizontal_padding)
            ).toInt()
            // Only horizontal padding is applied; top and bottom are set to zero, replacing any
            // vertical padding.
            binding.recyclerView.setPadding(
                /* left = */horizontalPadding,
                /* top = */0,
                /* right = */horizontalPadding,
                /* bottom = */0
            )
            recycle()
        }
    }
}
