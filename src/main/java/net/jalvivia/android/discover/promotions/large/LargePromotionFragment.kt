/*
 * Shows a list of large promotions and opens the one the user taps. onViewCreated installs the
 * adapter before it observes view-model events, because showPromotions and clearPromotions cast
 * the list's adapter. The view model loads when the view is created and again on each refresh. A
 * tap turns the promotion's PromotionAction into an intent, records the tap under the promotion
 * id, and then starts the activity.
 */
package net.jalvivia.android.discover.promotions.large

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentLargePromotionBinding
import net.jalvivia.android.discover.promotions.large.presentation.LargePromotionEvent
import net.jalvivia.android.discover.promotions.large.presentation.LargePromotionViewData
import net.jalvivia.android.discover.promotions.large.presentation.LargePromotionViewModel
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker

class LargePromotionFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentLargePromotionBinding>(FragmentLargePromotionBinding::inflate), Refreshable {

    /**
     * Built lazily through viewModels using the injected factory producer, and scoped to this
     * fragment.
     */
    private val viewModel: LargePromotionViewModel by viewModels(factoryProducer = viewModelFactory)

    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * Restricting the intent to this app's package means the deep link resolves only to activities
     * of this app.
     */
    private fun createPackageIntent(deeplink: String) =
        createViewIntent(deeplink).apply { setPackage(requireContext().packageName) }

    private fun createRouterIntent(deeplink: String) = router.createDeepLinkIntent(deeplink)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the observer below, since a DataEvent handled without an adapter would
        // fail the cast in showPromotions.
        setupAdapter()
        viewModel.events.observe(viewLifecycleOwner, ::handleEvent)
        // Loads on every view creation; refresh() reruns the same load.
        viewModel.load()
    }

    override fun refresh() {
        viewModel.load()
    }

    /**
     * An EmptyEvent submits an empty list, so earlier items are cleared instead of staying on
     * screen.
     */
    private fun handleEvent(event: LargePromotionEvent) {
        when (event) {
            is LargePromotionEvent.DataEvent -> showPromotions(event.promotions)
            is LargePromotionEvent.EmptyEvent -> clearPromotions()
        }
    }

    private fun setupAdapter() {
        binding.promotionList.adapter = LargePromotionAdapter(::onPromotionClick)
    }

    private fun onPromotionClick(promotion: LargePromotionViewData) {
        // Each of the three action kinds maps to its own intent builder: URL, in-app deep link, or
        // router route.
        val intent = when (val action = promotion.action) {
            is PromotionAction.UrlAction -> createViewIntent(action.url)
            is PromotionAction.DeepLinkContent -> createPackageIntent(action.deepLink)
            is PromotionAction.RouterAction -> createRouterIntent(action.route)
        }
        appTracker.track(promotion.id, "breaker_tap", "breaker_tap")
        startActivity(intent)
    }

    private fun showPromotions(promotions: List<LargePromotionViewData>) {
        (binding.promotionList.adapter as LargePromotionAdapter).submitList(promotions)
    }

    private fun clearPromotions() {
        (binding.promotionList.adapter as LargePromotionAdapter).submitList(emptyList())
    }
}
