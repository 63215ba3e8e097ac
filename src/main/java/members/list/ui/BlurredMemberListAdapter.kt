/*
 * Shows members as blurred rows in a RecyclerView, optionally headed by a title row. The mnm_wlm
 * flag in the feature-flip namespace decides the layout and is read afresh on every count, type
 * and bind call. When the flag is true, every position is a member. Otherwise position 0 is the
 * title and the members shift down by one. updateMembers replaces the data and redraws all rows.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.member.list.SimpleMemberViewData
import members.list.R
import remoteconfig.RemoteConfigProvider

internal class BlurredMemberListAdapter(
    private val remoteConfig: RemoteConfigProvider,
    private val memberListener: MemberListListener
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Backing data owned by this adapter; only updateMembers changes it.
     */
    private val members = mutableListOf<SimpleMemberViewData>()
    /**
     * Set through updateMembers; empty until the first update.
     */
    var titleItem: String = ""

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            (holder as LikesBlurredMemberViewHolder).bind(members[position], memberListener)
        } else {
            // With the flag off and three members, position 0 shows the title and position 2 binds
            // members[1].
            if (position == 0 && holder is TitleViewHolder) {
                holder.bindTitle(titleItem)
            } else {
                (holder as LikesBlurredMemberViewHolder).bind(members[position - 1], memberListener)
            }
        }
    }

    /**
     * View types are layout ids, so viewType is inflated directly and then decides the holder
     * class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = LayoutInflater
        .from(parent.context)
        .inflate(viewType, parent, false)
        .let {
            when (viewType) {
                R.layout.member_list_title_item -> TitleViewHolder(it)
                else -> LikesBlurredMemberViewHolder(it)
            }
        }

    fun updateMembers(title: String, list: List<SimpleMemberViewData>) {
        this.titleItem = title
        members.clear()
        members.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) members.size else members.size + 1

    override fun getItemViewType(position: Int): Int =
        if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            R.layout.likes_blurred_member_wlm_item
        } else {
            when (position) {
                0 -> R.layout.member_list_title_item
                else -> R.layout.likes_blurred_member_item
            }
        }
}
