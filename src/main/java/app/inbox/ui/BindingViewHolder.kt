/*
 * Base row holder that keeps a view binding and uses its root as the item view.
 */
package app.inbox.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

abstract class BindingViewHolder(binding: ViewBinding) : RecyclerView.ViewHolder(binding.root) {

    open val binding: ViewBinding = binding
}
