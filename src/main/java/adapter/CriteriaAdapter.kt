package adapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.contactfilter2.CriteriaItemDiffCallback
import app.contactfilter2.CriteriaItemViewData
import remoteconfig.RemoteConfigProvider

/**
 * The values of a one-value criteria picker (CriteriaRangeView), one centred text per cell; the
 * redesign shows them larger.
 */
class CriteriaAdapter(
    private val remoteConfig: RemoteConfigProvider
) : ListAdapter<CriteriaItemViewData, CriteriaAdapter.ViewHolder>(CriteriaItemDiffCallback()) {

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val redesign = remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true
        return ViewHolder(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER
            textSize = if (redesign) 24f else 20f
        })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = getItem(position).text
    }
}
