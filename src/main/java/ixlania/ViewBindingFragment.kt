/*
 * Base fragment that hands its binding factory to HashBindingFragment and, after onViewCreated,
 * runs the subclass hooks in a fixed order: initViews, toolbar navigation, icon click, then title.
 */
package ixlania

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.fragment.HashBindingFragment
import profile.member.BackListener

abstract class ViewBindingFragment<VB : ViewBinding>(
    viewBindingProvider: (LayoutInflater, ViewGroup?, Boolean) -> VB
) : HashBindingFragment<VB>(viewBindingProvider) {

    /**
     * Looked up on each access, so it is null while there is no parent or the parent isn't a
     * BackListener.
     */
    val titleHost: BackListener?
        get() = parentFragment as? BackListener

    abstract fun initViews()
    abstract fun setupToolbarNavigation()
    abstract fun setupIconClick()
    abstract fun bindTitle()

    abstract fun computeIconPosition(): Pair<Int, Int>?
    abstract fun setPreviousIconVisible(isVisible: Boolean)
    /**
     * Computed on first read and then cached, so the first read should come after the icon is laid
     * out, and later moves of the icon are not reflected.
     */
    val iconPosition by lazy { computeIconPosition() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        setupToolbarNavigation()
        setupIconClick()
        bindTitle()
    }
}
