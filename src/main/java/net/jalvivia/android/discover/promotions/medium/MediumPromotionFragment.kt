/*
 * Shows a single medium promotion card from view-model state, loops an animation on its image, and
 * opens the promotion's action on tap. A live state fills and shows the card, while an error or
 * hidden state only hides it. The click path reads the latest state again through
 * buildPromotionIntent. When video conferencing is enabled, a dialog is shown with a request key,
 * and the fragment-result listener registered in onCreate under that same key opens the promotion
 * once a result arrives. The animator, handler and hideRunnable form a cycle: the animation end
 * posts hideRunnable after DELAY, and that restarts the animator. onPause and onResume pause and
 * resume it, and onDestroyView breaks the cycle.
 */
package net.jalvivia.android.discover.promotions.medium

import android.animation.Animator
import android.animation.AnimatorInflater
import android.content.Intent
import android.graphics.drawable.AnimatedVectorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.R
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentMediumPromotionBinding
import net.jalvivia.android.discover.promotions.medium.presentation.MediumPromotionState
import net.jalvivia.android.discover.promotions.medium.presentation.MediumPromotionViewModel
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker
import net.jalvivia.android.videoconferencing.VideoconferencingLayer

class MediumPromotionFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentMediumPromotionBinding>(FragmentMediumPromotionBinding::inflate), Refreshable {

    private val viewModel: MediumPromotionViewModel by viewModels(factoryProducer = viewModelFactory)

    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun createPackageIntent(deeplink: String) =
        createViewIntent(deeplink).apply { setPackage(requireContext().packageName) }

    private fun createRouterIntent(deeplink: String) = router.createDeepLinkIntent(deeplink)

    /**
     * The listener is registered in onCreate with the fragment as lifecycle owner, so it outlives
     * view recreation. Its key matches the EXTRA_REQUEST_KEY given to the dialog, and the result
     * bundle is ignored.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentFragmentManager.setFragmentResultListener(
            "video-conference-layer",
            this
        ) { _, _ ->
            openPromotionFromResult()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each emitted state is routed through handleViewState, and load fills it on view creation
        // and on refresh.
        viewModel.state.observe(viewLifecycleOwner, ::handleViewState)
        viewModel.load()
    }

    override fun refresh() {
        viewModel.load()
    }

    private fun openPromotionFromResult() {
        buildPromotionIntent()?.let { startActivity(it) }
    }

    private fun handleViewState(state: MediumPromotionState) {
        when (state) {
            is MediumPromotionState.LivePromotionState -> showPromotion(state)
            is MediumPromotionState.ErrorState,
            MediumPromotionState.HiddenState -> hidePromotion()
        }
    }

    private fun showPromotion(state: MediumPromotionState.LivePromotionState) = with(binding) {
        promotionTag.text = state.tag
        // Sets the live badge's visibility, then starts its start-side compound drawable when that
        // drawable is an AnimatedVectorDrawable; a missing or different drawable is skipped by the
        // as? cast.
        promotionLive.isVisible = state.isLive
        (promotionLive.compoundDrawablesRelative[0] as? AnimatedVectorDrawable)
            ?.apply { start() }
        promotionTitle.text = state.title
        promotionSubtitle.text = state.subtitle
        promotionImage.setImageResource(state.imageRes)
        promotionCard.isVisible = true
        // Only a positive resource id is animated; with 0 no animator is created here and the
        // field keeps its earlier value.
        if (state.imageRes > 0) {
            AnimatorInflater.loadAnimator(
                requireContext(),
                R.animator.medium_promotion_animation
            ).apply {
                // Binds the inflated animator to the image view.
                setTarget(promotionImage)
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    // Replays the animation after a pause
                    override fun onAnimationEnd(animation: Animator) {
                        // hideRunnable calls startAnimation, so each cycle is one animation run
                        // followed by a 3400 ms wait.
                        handler.postDelayed(hideRunnable, DELAY)
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                start()
                // Kept so the lifecycle callbacks can pause, resume and release it, and
                // startAnimation can replay it.
                animator = this
            }
        }

        // The state is captured only for tracking; the intent is built later from the state value
        // current at click time.
        promotionCard.setOnClickListener { onPromotionCardClick(state, it) }
        // The screen is tracked each time a live state is shown.
        appTracker.trackScreen("/discover-banner#live")
    }

    private fun onPromotionCardClick(
        promotion: MediumPromotionState.LivePromotionState,
        view: View
    ) {
        appTracker.track(promotion.id, "breaker_tap", "breaker_tap")
        // Uses the latest state's flag, not the captured one.
        if (isVideoConferenceEnabled) {
            VideoconferencingLayer().apply {
                // This request key is what makes the dialog's result reach the listener set in
                // onCreate.
                arguments = bundleOf("EXTRA_REQUEST_KEY" to "video-conference-layer")
                show(
                    this@MediumPromotionFragment.parentFragmentManager,
                    "VideoconferencingLayer"
                )
            }
        } else buildPromotionIntent()?.let { startActivity(it) }
        appTracker.track(promotion.id, "breaker_tap", "breaker_tap")
    }

    private fun startAnimation() {
        animator?.start()
    }

    /**
     * False when there is no state value or the state is not live.
     */
    private val isVideoConferenceEnabled: Boolean
        get() = (viewModel.state.value as? MediumPromotionState.LivePromotionState)?.videoConferenceEnabled
            ?: false

    /**
     * Returns null when the state is not live or its action is null, and callers then start
     * nothing.
     */
    private fun buildPromotionIntent(): Intent? =
        (viewModel.state.value as? MediumPromotionState.LivePromotionState)?.run {
            when (action) {
                is PromotionAction.UrlAction -> createViewIntent(action.url)
                is PromotionAction.DeepLinkContent -> createPackageIntent(action.deepLink)
                is PromotionAction.RouterAction -> createRouterIntent(action.route)
                null -> null
            }
        }

    /**
     * Shared by error and hidden states; only the card's visibility changes and earlier texts stay
     * bound.
     */
    private fun hidePromotion() {
        binding.promotionCard.isVisible = false
    }

    override fun onDestroyView() {
        // Listeners are removed first so a later end callback cannot post another replay.
        animator?.apply {
            removeAllListeners()
            animator = null
        }
        // Drops any pending replay so startAnimation does not run after the view is gone.
        handler.removeCallbacks(hideRunnable)
        super.onDestroyView()
    }

    override fun onPause() {
        // Pauses and resumes the same animator in step with the fragment's lifecycle.
        animator?.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        animator?.resume()
    }

    /**
     * Null until a live state with a positive imageRes is shown, and again after onDestroyView.
     */
    private var animator: Animator? = null

    /**
     * Bound to the main looper, so replays run on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val hideRunnable = Runnable { startAnimation() }

    companion object {
        /**
         * Milliseconds between the end of one animation run and the next start.
         */
        const val DELAY: Long = 3400
    }
}
