/*
 * RecyclerView that lays criteria items out in a wrapping flexbox, backed by an adapter that holds
 * the list exposed as items. The remote config comes lazily from the service locator and is first
 * read during init, where a feature flag decides whether rows are centered. Click handling is
 * forwarded straight to the adapter.
 */
package net.jalvivia.android.criteria.choice

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView

import criteria.choice.CriteriaChoiceAdapter

import decoration.CriteriaItemDecoration

import remoteconfig.RemoteConfigProvider

import locator.ServiceLocator

class CriteriaChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), CriteriaListView {

    /**
     * Resolved on first access, which happens in init through the feature-flag check.
     */
    private val remoteConfig: RemoteConfigProvider by lazy {
        ServiceLocator.get(RemoteConfigProvider::class.java)
    }
    private val criteriaAdapter: CriteriaChoiceAdapter by lazy {
        CriteriaChoiceAdapter(remoteConfig)
    }

    /**
     * Reads and writes go straight to the adapter, which holds the list; the view keeps no copy.
     */
    override var items: List<CriteriaItemViewData>
        get() = criteriaAdapter.currentList
        set(value) = criteriaAdapter.submitList(value)

    init {
        // View type 0 gets a recycled pool size of zero, so views of that type are not kept in the
        // pool for reuse.
        recycledViewPool.setMaxRecycledViews(0, 0)
        val display = FlexboxLayoutManager(context)
        // Centering is skipped only when the flag is exactly true; false or a null result both
        // center the items.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") != true) {
            display.justifyContent = JustifyContent.CENTER
        }
        layoutManager = display
        // Index -1 appends this decoration after any existing ones.
        addItemDecoration(CriteriaItemDecoration(context.resources), -1)
        adapter = criteriaAdapter
    }

    fun setOnItemClickListener(listener: CriteriaClickListener?) {
        criteriaAdapter.listener = listener
    }
}
