/*
 * Shows a promotion card from CustomPromotionViewModel's state and, while it is shown, runs a
 * repeating three-step layout animation driven by a main-thread Handler. Each step swaps the
 * content's ConstraintSet and possibly its corner radius inside a delayed transition, then posts
 * itself again. The loop runs until a Hidden or Idle state, or destruction of the view, removes
 * the pending callback. The phase field is the only state the steps share, and it decides both the
 * next layout and the next delay.
 */
package net.jalvivia.android.discover.promotions.medium.custom.lara

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.transition.TransitionManager
import com.google.android.material.shape.CornerFamily
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.R
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentLaraBinding
import net.jalvivia.android.discover.promotions.medium.custom.presentation.CustomPromotionViewModel
import net.jalvivia.android.discover.promotions.medium.custom.presentation.PromotionState
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker

class LaraFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory,
) : HashBindingFragment<FragmentLaraBinding>(FragmentLaraBinding::inflate),
    Refreshable {

    /**
     * Lazy because resources and context are usable only once the fragment is attached. These
     * values are first read inside advanceAnimation, which runs only after the view exists.
     */
    private val endCornerRadius by lazy { resources.getDimension(R.dimen.lara_end_corner_radius) }
    private val startCornerRadius by lazy { resources.getDimension(R.dimen.lara_start_corner_radius) }
    private val startConstraints by lazy { ConstraintSet().apply { load(context, R.layout.lara_content_start) } }
    private val middleConstraints by lazy { ConstraintSet().apply { load(context, R.layout.lara_content_middle) } }
    private val endConstraints by lazy { ConstraintSet().apply { load(context, R.layout.lara_content_end) } }

    /**
     * Not reset when the view is destroyed or the promotion is shown again, so the cycle resumes
     * from the phase it last reached.
     */
    private var phase = AnimationPhase.start
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared instance, so removeCallbacks can cancel exactly the pending step before a
     * new one is posted.
     */
    private val hideRunnable = Runnable { advanceAnimation() }
    private val viewModel: CustomPromotionViewModel by viewModels(factoryProducer = viewModelFactory)

    override fun refresh() {
        viewModel.loadPromotion()
    }

    override fun onDestroyView() {
        // Cancels the pending step so the loop never touches the binding after the view is gone.
        handler.removeCallbacks(hideRunnable)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
            laraCard.visibility = View.VISIBLE
            laraTitle.text = promotion.title
            laraLive.visibility = if (promotion.isLive) View.VISIBLE else View.GONE
            laraCard.setOnClickListener {
                val intent = when (val action = promotion.action) {
                    is PromotionAction.DeepLinkContent -> createPackageIntent(action.deepLink)
                    is PromotionAction.RouterAction -> createRouterIntent(action.route)
                    is PromotionAction.UrlAction -> createViewIntent(action.url)
                }
                appTracker.trackEvent(promotion.id, "breaker_tap", "breaker_tap")
                startActivity(intent)
            }
            // Removing the pending step first stops a repeated Shown emission, such as one after
            // refresh, from starting a second loop alongside the first.
            handler.removeCallbacks(hideRunnable)
            scheduleNext()
        }
    }

    private fun hideCard() {
        with(binding) {
            laraCard.visibility = View.GONE
            // Stopping the loop here means a hidden card no longer cycles through layouts in the
            // background.
            handler.removeCallbacks(hideRunnable)
        }
    }

    private fun createViewIntent(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun createPackageIntent(packageName: String) =
        Intent(Intent.ACTION_VIEW, Uri.parse(packageName)).apply {
            setPackage(requireContext().packageName)
        }

    private fun createRouterIntent(route: String) = router.createDeepLinkIntent(route)

    /**
     * The delay depends on the phase just entered. Start and middle each last 2000 ms and end
     * holds for 8000 ms, so a full cycle takes 12000 ms.
     */
    private fun scheduleNext() {
        val delay = when (phase) {
            AnimationPhase.end -> RhythmEnd
            else -> RhythmNormal
        }
        handler.postDelayed(hideRunnable, delay)
    }

    private fun advanceAnimation() {
        // Begun before the constraint changes so the layout shifts animate into their new
        // positions instead of jumping.
        TransitionManager.beginDelayedTransition(binding.content.root)
        when (phase) {
            AnimationPhase.start -> {
                binding.content.animator.play()
                // The start corner radius is applied only when leaving start. The end branch never
                // restores it, so the card keeps the end radius until the next start-to-middle
                // step.
                middleConstraints.applyTo(binding.content.root)
                binding.content.card.run {
                    shapeAppearanceModel = shapeAppearanceModel
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, startCornerRadius)
                        .build()
                }
                phase = AnimationPhase.middle
            }
            AnimationPhase.middle -> {
                endConstraints.applyTo(binding.content.root)
                binding.content.card.run {
                    shapeAppearanceModel = shapeAppearanceModel
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, endCornerRadius)
                        .build()
                }
                phase = AnimationPhase.end
            }
            AnimationPhase.end -> {
                // Restoring the start constraints and resetting the animator lets the next cycle
                // replay from its beginning.
                startConstraints.applyTo(binding.content.root)
                binding.content.animator.reset()
                phase = AnimationPhase.start
            }
        }
        // Rescheduling from inside the step is what makes the loop, and only removeCallbacks stops
        // it.
        scheduleNext()
    }

    companion object {
        private const val RhythmNormal = 2000L
        /**
         * Eight seconds, the hold time after entering the end phase, compared with two seconds for
         * the other phases.
         */
        private const val RhythmEnd = 8_000L
    }
}
