/*
 * Wraps FragmentFeedsContainerBinding.inflate in a function object of shape (inflater, container,
 * attachToParent), so it can be passed wherever a binding factory is expected.
 */
package net.jalvivia.android.discover.feeds

import android.view.LayoutInflater
import android.view.ViewGroup
import net.jalvivia.android.discover.feeds.databinding.FragmentFeedsContainerBinding

/**
 * Stateless inflater object passed to HashBindingFragment to build this fragment's binding.
 */
object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentFeedsContainerBinding {

  /**
   * All three arguments are forwarded unchanged.
   */
  override fun invoke(layoutInflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): FragmentFeedsContainerBinding {
    return FragmentFeedsContainerBinding.inflate(layoutInflater, container, attachToParent)
  }
}
