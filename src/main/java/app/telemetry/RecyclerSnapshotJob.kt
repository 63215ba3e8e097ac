package app.telemetry

import androidx.recyclerview.widget.RecyclerView
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Find the last position in the [RecyclerView] by looking up visible items
 * from bottom-right to top-left, then capture the view up to that position.
 */
class RecyclerSnapshotJob(
    private val viewModel: OverlayViewModel,
    private val target: ScrollAxis.SnapshotTarget
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val recyclerCapture = viewModel.recyclerViewCaptureUseCase
        val view = target.view

        when (view) {
            is RecyclerView -> {
                val listener = ScrollSnapshotListener(recyclerCapture, target)

                // Find the last position to scroll to
                // Find an item by looking in bottom-right corner of RecyclerView, then move to top-left.
                val last = run {
                    var x = view.right.toFloat()
                    // The step makes x reach 0 as row reaches 0, so the scan walks a diagonal. For
                    // example, right 1080 and bottom 1920 gives 0.5625 per row.
                    val inc = x / view.bottom

                    for (row in view.bottom downTo 0) {
                        val p = view.findChildViewUnder(x, row.toFloat())
                        if (p != null) return@run p
                        x -= inc
                    }
                    null
                }?.let {
                    // A view without a holder or an adapter position maps to -1 through the elvis,
                    // the same as finding no child.
                    view.findContainingViewHolder(it)?.adapterPosition
                } ?: -1

                if (last >= 0) {
                    val captureId = UUID.randomUUID().toString()
                    // Scrolling the RecyclerView touches the view hierarchy, so it has to run on
                    // the main thread.
                    withContext(Dispatchers.Main) {
                        recyclerCapture.scrollToTargetPosition(view, last, listener, captureId)
                    }
                }
            }
            else -> Unit
        }
    }
}
