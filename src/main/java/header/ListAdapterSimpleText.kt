package header

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R

/**
 * A one-row header above a member list: a line of text telling what the list holds. It shows as
 * many rows as items it is given (the sent favorites give it one).
 */
class ListAdapterSimpleText : RecyclerView.Adapter<ListAdapterSimpleText.ViewHolder>() {

    private var items: List<Unit> = emptyList()

    fun submit(list: List<Unit>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_header_simple_text, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = Unit

    override fun getItemCount() = items.size

    /**
     * The layout id, so the header's rows never share a view type with the member rows when the
     * two adapters are concatenated without isolated view types.
     */
    override fun getItemViewType(position: Int) = R.layout.list_header_simple_text

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
