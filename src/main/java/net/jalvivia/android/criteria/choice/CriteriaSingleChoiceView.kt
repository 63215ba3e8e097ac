/*
 * RecyclerView for criteria where the layout depends on a remote feature flag: a plain linear list
 * when the flag is true, otherwise a centered flexbox. The remote config is resolved lazily from
 * the service locator and is first read during init. Items are read and written through the
 * adapter's list, and click handling is forwarded to the adapter.
 */
package net.jalvivia.android.criteria.choice

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import app.contactfilter2.CriteriaClickListener
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView

import criteria.choice.CriteriaSingleChoiceAdapter

import decoration.CriteriaItemDecoration

import remoteconfig.RemoteConfigProvider

import locator.ServiceLocator

class CriteriaSingleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), CriteriaListView {

    private val remoteConfig: RemoteConfigProvider by lazy {
        ServiceLocator.get(RemoteConfigProvider::class.java)
    }
    private val criteriaAdapter: CriteriaSingleChoiceAdapter by lazy {
        CriteriaSingleChoiceAdapter(remoteConfig)
    }

    /**
     * Reads and writes go straight to the adapter, which holds the list; the view keeps no copy.
     */
    override var items: List<CriteriaItemViewData>
        get() = criteriaAdapter.currentList
        set(value) = criteriaAdapter.submitList(value)

    init {
        // Only an exact true picks the linear layout; false or a null result fall to the flexbox
        // branch.
        if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
            // LinearLayoutManager with only a context stacks items vertically, and this branch
            // leaves view recycling at its defaults.
            layoutManager = LinearLayoutManager(context)
        } else {
            // View type 0 gets no pool reuse, but only in the flexbox branch.
            recycledViewPool.setMaxRecycledViews(0, 0)
            val valueDisplay = FlexboxLayoutManager(context)
            valueDisplay.justifyContent = JustifyContent.CENTER
            layoutManager = valueDisplay
        }
        // The decoration is added whichever layout was chosen, appended after any existing ones.
        addItemDecoration(CriteriaItemDecoration(context.resources), -1)
        adapter = criteriaAdapter
    }

    /**
     * The listener is stored on the adapter; passing null replaces any earlier listener.
     */
    fun setOnItemClickListener(listener: CriteriaClickListener?) {
        criteriaAdapter.listener = listener
    }
}
