/*
 * Shows criteria items in a single-selection picker fed by a CriteriaAdapter, and tracks the
 * selection by the picker's position rather than by the items' own flags.
 */
package net.jalvivia.android.criteria.range

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.contactfilter2.CriteriaItemViewData
import app.contactfilter2.CriteriaListView
import app.ui.binding2.PickerBinding
import adapter.CriteriaAdapter
import remoteconfig.RemoteConfigProvider
import locator.ServiceLocator

class CriteriaRangeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle), CriteriaListView {

    private val remoteConfig by lazy {
        ServiceLocator.get(RemoteConfigProvider::class.java)
    }

    /**
     * Lazy, but the binding initializer assigns it to the picker, so it and the remote config
     * lookup are created during construction.
     */
    private val criteriaAdapter: CriteriaAdapter by lazy {
        CriteriaAdapter(remoteConfig = remoteConfig)
    }

    private val binding = PickerBinding
        .inflate(LayoutInflater.from(context), this).apply {
            picker.adapter = criteriaAdapter
        }

    val rangeDividers: View
        get() = binding.separator

    /**
     * Reading marks only the item at the picker's selected position as selected.
     */
    override var items: List<CriteriaItemViewData>
        get() = criteriaAdapter.currentList
            .mapIndexed { index, it ->
                it.copy(
                    selected = index ==
                            binding.picker.selectedItemPosition
                )
            }

        set(value) {
        criteriaAdapter.submitList(value)
        // Without a selected item, default to the middle of the list
        value.indexOfFirst {
            it.selected
        }.takeIf {
            it != -1
        }.let {
            // The first selected item wins; with none, the middle is used, e.g. 5 items give
            // position 2 and an empty list gives 0.
            binding.picker.setDefaultSelectedPosition(
                it ?: value.size / 2
            )
        }
    }
}
