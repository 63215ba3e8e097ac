package passbreaker

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import reactivationui.R

/**
 * Shows at most one pass breaker row above a list: the time the member's pass has left and the
 * reactivation call to action, as the inbox's mini breaker shows them.
 */
class PassBreakerAdapter(private val listener: PassBreakerListener) : RecyclerView.Adapter<PassBreakerAdapter.ViewHolder>() {

    private var items: List<PassBreakerItem> = emptyList()

    class ViewHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row)

    fun submit(list: List<PassBreakerItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    // Shares the view type pool with the other adapters of the list (isolation off)
    override fun getItemViewType(position: Int) = VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context))
            addView(TextView(context).apply { setText(R.string.reactivation_common_cta) })
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val description = holder.row.getChildAt(0) as TextView
        description.text = holder.row.context.getString(R.string.reactivation_common_description).format(items[position].content.endDate)
    }

    private companion object {
        const val VIEW_TYPE = 1
    }
}
