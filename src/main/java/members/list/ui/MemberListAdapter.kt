/*
 * Lists members through a ListAdapter that diffs with MemberDiffCallback. Each holder gets the
 * adapter's InteractionsMode, which picks its binder, and a layout chosen by the mnm_wlm flag when
 * the holder is created.
 */
package members.list.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.member.list.SimpleMemberViewData
import members.list.R
import remoteconfig.RemoteConfigProvider

internal class MemberListAdapter(
    private val remoteConfig: RemoteConfigProvider,
    private val memberListener: MemberListListener,
    private val interactionsMode: InteractionsMode = InteractionsMode.DEFAULT
) : ListAdapter<SimpleMemberViewData, MemberViewHolder>(MemberDiffCallback()) {

    override fun onBindViewHolder(holder: MemberViewHolder, position: Int) {
        getItem(position).also {
            // GalbeZaBinder and RegularMessageBinder read listener only when a button is clicked,
            // so assigning it after bind still reaches those clicks.
            holder.binder.bind(it)
            holder.binder.listener = memberListener
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberViewHolder =
        LayoutInflater
            .from(parent.context)
            .inflate(
                if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
                    R.layout.member_wlm_item
                } else {
                    R.layout.member_item
                }, parent, false
            ).let { MemberViewHolder(it, remoteConfig, interactionsMode) }

    /**
     * Chooses the binder class in MemberViewHolder, the same for every row of one adapter.
     */
    enum class InteractionsMode {
        DEFAULT, SUPER_MESSAGE, REGULAR_MESSAGE, LOADING_MESSAGE
    }
}
