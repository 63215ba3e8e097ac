/*
 * Lists criteria choices in a RecyclerView backed by CriteriaAdapter. Writing items hands the list
 * to the adapter through submitList, and reading returns the adapter's current list.
 * setOnCriteriaSelected passes the callback, which receives an Int, on to the adapter.
 */
package net.jalvivia.android.criteria.redesign.multi

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import gd0.CriteriaAdapter
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView

class CriteriaChoiceListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), CriteriaListView {

    private val criteriaAdapter = CriteriaAdapter()

    init {
        adapter = criteriaAdapter
    }

    fun setOnCriteriaSelected(onCriteriaSelected: (Int) -> Unit) {
        criteriaAdapter.onCriteriaSelected = onCriteriaSelected
    }

    override var items: List<CriteriaItemViewData>
        get() = criteriaAdapter.currentList
        set(value) {
            criteriaAdapter.submitList(value)
        }
}
