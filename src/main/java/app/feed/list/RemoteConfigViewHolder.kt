/*
 * Inflates the member row layout and wraps its view in a MemberActionBinder built with the remote
 * config provider, and the adapter binds members and sets the listener through that binder.
 */
package app.feed.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.search.R
import members.list.ui.MemberActionBinder
import remoteconfig.RemoteConfigProvider

class RemoteConfigViewHolder(
    parent: ViewGroup,
    remoteConfig: RemoteConfigProvider
): RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.U2, parent, false)) {

    internal val binding = MemberActionBinder(remoteConfig,itemView)
}
