/*
 * Lists the small promotions from a PromotionsViewModel through a PromotionsAdapter and opens the
 * tapped one's action. onViewCreated installs the adapter, then observes the state, then loads:
 * Idle empties the list and Loaded submits the promotions, recording a page view when there is at
 * least one. The adapter reports taps to onPromotionClick, which tracks the tap and starts an
 * intent chosen by the action type.
 */
package net.jalvivia.android.discover.promotions.small.list

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentPromotionsBinding
import net.jalvivia.android.discover.promotions.small.list.presentation.PromotionViewData
import net.jalvivia.android.discover.promotions.small.list.presentation.PromotionsState
import net.jalvivia.android.discover.promotions.small.list.presentation.PromotionsViewModel
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker

public class PromotionsFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentPromotionsBinding>(FragmentPromotionsBinding::inflate), Refreshable {

    private val viewModel by viewModels<PromotionsViewModel>(factoryProducer = viewModelFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must come before observing, since showPromotions and clearPromotions cast the list's
        // current adapter to PromotionsAdapter and fail if it is unset.
        setupAdapter()
        // Bound to the view lifecycle, so no update reaches a destroyed binding.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PromotionsState.Idle -> {
                    clearPromotions()
                }
                is PromotionsState.Loaded -> {
                    showPromotions(state.promotions)
                }
            }
        }
        viewModel.load()
    }

    override fun refresh() {
        viewModel.load()
    }

    private fun setupAdapter() {
        binding.promotionsList.adapter = PromotionsAdapter(::onPromotionClick)
    }

    private fun showPromotions(promotions: List<PromotionViewData>) {
        (binding.promotionsList.adapter as PromotionsAdapter).submitList(promotions)
        // Each Loaded state with items tracks again: a refresh returning two promotions records
        // one more page view, while an empty result records none.
        if (promotions.isNotEmpty()) {
            appTracker.trackPage("/discover-banner#teasing")
        }
    }

    /**
     * Idle submits an empty list so promotions from an earlier load disappear.
     */
    private fun clearPromotions() {
        (binding.promotionsList.adapter as PromotionsAdapter).submitList(emptyList())
    }

    private fun onPromotionClick(promotion: PromotionViewData) {
        val intent = when (promotion.action) {
            is PromotionAction.DeepLinkContent -> createPackageIntent(promotion.action.deepLink)
            is PromotionAction.UrlAction -> createViewIntent(promotion.action.url)
            is PromotionAction.RouterAction -> createRouterIntent(promotion.action.route)
        }
        // Tracked before launching, so the tap is recorded even if startActivity throws.
        appTracker.trackEvent(promotion.id, "breaker_tap", "breaker_tap")
        startActivity(intent)
    }

    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    // Restricts the view intent to this app so the link is handled in-app.
    private fun createPackageIntent(url: String) =
        createViewIntent(url).apply {
            setPackage(requireContext().packageName)
        }

    private fun createRouterIntent(route: String): Intent =
        router.createDeepLinkIntent(route)
}
