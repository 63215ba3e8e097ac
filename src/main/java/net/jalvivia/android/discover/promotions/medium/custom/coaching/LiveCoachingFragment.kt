/*
 * Shows a promotion card driven by CustomPromotionViewModel's state. A Shown state fills the
 * texts, may play a video, and wires a tap to an intent, while Hidden or Idle removes the card.
 * Loading starts when the view is created and again on each refresh call. Pausing the fragment
 * pauses the video and stops the fade animations on the play overlay.
 */
package net.jalvivia.android.discover.promotions.medium.custom.coaching

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AlphaAnimation
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentLiveCoachingBinding
import net.jalvivia.android.discover.promotions.medium.custom.presentation.CustomPromotionViewModel
import net.jalvivia.android.discover.promotions.medium.custom.presentation.PromotionState
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker

class LiveCoachingFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<FragmentLiveCoachingBinding>(FragmentLiveCoachingBinding::inflate),
    Refreshable {

    /**
     * The viewModels delegate calls the factory lambda on first access, so the view model is
     * created lazily and scoped to this fragment.
     */
    private val viewModel: CustomPromotionViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun refresh() {
        viewModel.loadPromotion()
    }

    override fun onPause() {
        with(binding) {
            liveCoachingVideo.pause()
            liveCoachingPlay.clearAnimation()
            liveCoachingPlayText.clearAnimation()
        }
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with the view lifecycle owner ties delivery to the current view, so updates
        // stop once that view is destroyed.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PromotionState.Shown -> showPromotion(state)
                is PromotionState.Hidden,
                PromotionState.Idle -> hideCard()
            }
        }
        viewModel.loadPromotion()
    }

    private fun showPromotion(promotion: PromotionState.Shown) {
        with(binding) {
            liveCoachingCard.visibility = View.VISIBLE
            liveCoachingSubtitle.text = promotion.subtitle
            liveCoachingTitle.text = promotion.title
            liveCoachingButton.text = promotion.buttonLabel

            // With a video, the play icon and text start invisible rather than gone, so their
            // space is kept. They fade in only after playback completes, and the text starts 600
            // ms later, right as the icon's fade ends.
            if (promotion.videoPath != null) {
                liveCoachingLayout.visibility = View.VISIBLE
                liveCoachingPlay.visibility = View.INVISIBLE
                liveCoachingPlayText.visibility = View.INVISIBLE
                liveCoachingVideo.setOnCompletionListener {
                    liveCoachingPlay.startAnimation(createFadeAnimation())
                    liveCoachingPlayText.startAnimation(createFadeAnimation(StartOffset))
                    liveCoachingPlay.visibility = View.VISIBLE
                    liveCoachingPlayText.visibility = View.VISIBLE
                }
                liveCoachingVideo.setVideoPath(promotion.videoPath)
                liveCoachingVideo.start()
            } else {
                // Without a video, any playback left from an earlier Shown state is stopped. The
                // video area is made invisible, so it still keeps its space in the card.
                if (liveCoachingVideo.isPlaying) liveCoachingVideo.stopPlayback()
                liveCoachingLayout.visibility = View.INVISIBLE
            }
            // Each Shown state replaces this listener, so a tap always uses the latest action and
            // id. The event is tracked before the activity is launched.
            liveCoachingCard.setOnClickListener {
                val intent = when (val action = promotion.action) {
                    is PromotionAction.DeepLinkContent -> createPackageIntent(action.deepLink)
                    is PromotionAction.RouterAction -> createRouterIntent(action.route)
                    is PromotionAction.UrlAction -> createViewIntent(action.url)
                }
                appTracker.trackEvent(promotion.id, "breaker_tap", "breaker_tap")
                startActivity(intent)
            }
        }
    }

    /**
     * Fades from alpha 0 to 1 over 600 ms, and fillAfter keeps the view fully opaque after the
     * fade instead of snapping back to its old alpha.
     */
    private fun createFadeAnimation(startOffset: Long = 0) =
        AlphaAnimation(StartAlpha, EndAlpha).apply {
            duration = AnimationDuration
            this.startOffset = startOffset
            fillAfter = true
        }

    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    /**
     * The argument is parsed as the intent's URI, and the intent is restricted to this app's own
     * package, so only activities inside the app can resolve it.
     */
    private fun createPackageIntent(packageName: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(packageName)).apply {
            setPackage(requireContext().packageName)
        }

    private fun createRouterIntent(route: String) = router.createDeepLinkIntent(route)

    private fun hideCard() {
        // GONE takes the card out of layout entirely, unlike the INVISIBLE used for the video
        // area.
        binding.liveCoachingCard.visibility = View.GONE
    }

    companion object {
        private const val StartAlpha = 0f
        private const val EndAlpha = 1f
        private const val AnimationDuration = 600L
        /**
         * Equal to the duration, so a fade started with this offset begins exactly when a fade
         * without one ends.
         */
        private const val StartOffset: Long = AnimationDuration
    }
}
