package net.jalvivia.android.interactions.likes.ui

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.invitations.LikesState
import app.invitations.LikesViewModel
import app.navigation.AppRouter
import app.tracker.EventTracker
import net.jalvivia.android.interactions.likes.carousel.LikesReceivedCarouselFragment
import resources.R

/**
 * The received likes section of the likes screen: the carousel of the members who liked the viewer,
 * built by [fragmentFactory]; when neither likes nor invitations were received (LikesState.Allowed),
 * an empty text instead.
 */
class LikesReceivedFragment(
    private val router: AppRouter,
    private val tracker: EventTracker,
    viewModelFactory: () -> ViewModelProvider.Factory,
    private val fragmentFactory: FragmentFactory,
) : Fragment(R.layout.likes_received) {

    private val likesViewModel by viewModels<LikesViewModel>(factoryProducer = viewModelFactory)

    /** Installed before super.onCreate, which restores the carousel with this factory. */
    override fun onCreate(savedInstanceState: Bundle?) {
        childFragmentManager.fragmentFactory = fragmentFactory
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val carousel = view.findViewById<View>(R.id.likes_received_carousel_container)
        val empty = view.findViewById<View>(R.id.likes_received_empty)
        if (childFragmentManager.findFragmentById(R.id.likes_received_carousel_container) == null) {
            childFragmentManager.commit { replace(R.id.likes_received_carousel_container, LikesReceivedCarouselFragment::class.java, null) }
        }
        likesViewModel.state.observe(viewLifecycleOwner) { state ->
            empty.isVisible = state == LikesState.Allowed
            carousel.isVisible = state != LikesState.Allowed
        }
        likesViewModel.load()
    }
}
