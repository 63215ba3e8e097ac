package net.jalvivia.android.interactions.likes.carousel

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.navigation.AppRouter
import likes.carousel.LikeCounterViewModel
import resources.R

/**
 * The carousel of the members who liked the viewer, under the likes counter as its title; the
 * first members, as many as the counter's new likes, are marked new. A tap opens the member's profile.
 */
class LikesReceivedCarouselFragment(
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : Fragment(R.layout.likes_received_carousel) {

    private val counterViewModel by viewModels<LikeCounterViewModel>(factoryProducer = viewModelFactory)
    private val carouselViewModel by viewModels<LikesReceivedCarouselViewModel>(factoryProducer = viewModelFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val title = view.findViewById<TextView>(R.id.likes_carousel_title)
        val list = view.findViewById<RecyclerView>(R.id.likes_carousel_list)
        val adapter = LikeCarouselAdapter { item ->
            if (item is CarouselViewData.Member) startActivity(router.displayNavigation.createDisplayIntent(item.aboId, "FAV"))
        }
        list.layoutManager = LinearLayoutManager(view.context, RecyclerView.HORIZONTAL, false)
        list.adapter = adapter
        val show = {
            val state = carouselViewModel.state.value?.withPlaceholders(counterViewModel.liveData.value)
            list.isVisible = state is CarouselState.Success
            if (state is CarouselState.Success) adapter.submitList(state.list)
        }
        counterViewModel.liveData.observe(viewLifecycleOwner) { title.text = it.getTitleText(); show() }
        carouselViewModel.state.observe(viewLifecycleOwner) { show() }
        carouselViewModel.load()
    }
}
