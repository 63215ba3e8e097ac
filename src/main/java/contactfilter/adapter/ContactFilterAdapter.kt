/*
 * Shows inbox thread rows in a RecyclerView. Each row inflates a ProfileHeaderBinding, wraps it in
 * a ThreadViewHolder with the tracker and remote config, and binds its InboxThreadViewData
 * together with the router lambda. All rows share one view type.
 */
package contactfilter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.inbox.ui.ThreadViewHolder
import app.tracker.EventTracker
import bindings.ProfileHeaderBinding
import inbox.R
import inbox.view.InboxThreadViewData
import remoteconfig.RemoteConfigProvider

class ContactFilterAdapter(
    private val router: (String, Boolean, String) -> Unit,
    private val tracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider
) : RecyclerView.Adapter<ThreadViewHolder>() {

    /**
     * Assigning a new list does not notify the RecyclerView; rows change only after one of the
     * adapter's notify methods runs.
     */
    var items: List<InboxThreadViewData> = listOf()

    override fun onBindViewHolder(holder: ThreadViewHolder, position: Int) {
        holder.bind(items[position], router)
    }

    /**
     * The layout id doubles as the view type, so onCreateViewHolder must match this same value or
     * it throws.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.THREAD
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ThreadViewHolder {
        return when (viewType) {
            R.layout.THREAD -> {
                val layoutInflater = LayoutInflater.from(parent.context)
                val binding = ProfileHeaderBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                ThreadViewHolder(
                    binding,
                    tracker,
                    remoteConfig
                )
            }
            else -> throw IllegalArgumentException("viewType not supported")
        }
    }

    override fun getItemCount(): Int = items.size
}
