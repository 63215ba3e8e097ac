/*
 * Row holder that picks its MemberBinder once, at construction, from the interactions mode; the
 * adapter then binds every row through it.
 */
package members.list.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import members.list.ui.MemberListAdapter.InteractionsMode.DEFAULT
import members.list.ui.MemberListAdapter.InteractionsMode.LOADING_MESSAGE
import members.list.ui.MemberListAdapter.InteractionsMode.REGULAR_MESSAGE
import members.list.ui.MemberListAdapter.InteractionsMode.SUPER_MESSAGE
import remoteconfig.RemoteConfigProvider

internal class MemberViewHolder(
    view: View,
    remoteConfig: RemoteConfigProvider,
    galbeZaMode: MemberListAdapter.InteractionsMode
) : RecyclerView.ViewHolder(view) {

    /**
     * The when is exhaustive over the enum, so a new mode fails to compile until it gets a binder
     * here; DEFAULT uses MemberActionBinder.
     */
    val binder: MemberBinder = when (galbeZaMode) {
        DEFAULT -> MemberActionBinder(remoteConfig, view)
        SUPER_MESSAGE -> GalbeZaBinder(remoteConfig, view)
        REGULAR_MESSAGE -> RegularMessageBinder(remoteConfig, view)
        LOADING_MESSAGE -> MemberLoadingBinder(remoteConfig, view)
    }
}
