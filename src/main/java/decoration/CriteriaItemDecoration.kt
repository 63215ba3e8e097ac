package decoration

import android.content.res.Resources
import android.graphics.Rect
import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the criteria chips of a choice list: each chip gets the same margin on every side, so two
 * neighbours are twice that apart.
 */
class CriteriaItemDecoration(resources: Resources) : RecyclerView.ItemDecoration() {

    private val margin = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, resources.displayMetrics).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(margin, margin, margin, margin)
    }
}
