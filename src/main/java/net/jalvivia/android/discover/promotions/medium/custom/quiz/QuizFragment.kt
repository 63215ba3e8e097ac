/*
 * Shows or hides one quiz promotion card according to the state of a CustomPromotionViewModel, and
 * opens the promotion's action when the card is tapped. onViewCreated subscribes to the state
 * before asking for a load, and refresh reloads through the same view model, so every result
 * reaches the card through that one observer. A tap records a tracking event and then starts an
 * intent built from the action: a package-restricted view intent, a plain view intent, or the
 * router's deep-link intent.
 */
package net.jalvivia.android.discover.promotions.medium.custom.quiz

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.fragment.HashBindingFragment
import net.jalvivia.android.discover.feeds.common.Refreshable
import net.jalvivia.android.discover.promotions.core.PromotionAction
import net.jalvivia.android.discover.promotions.databinding.FragmentQuizBinding
import net.jalvivia.android.discover.promotions.medium.custom.presentation.CustomPromotionViewModel
import net.jalvivia.android.discover.promotions.medium.custom.presentation.PromotionState
import app.navigation.AppRouter
import net.jalvivia.android.tracker.AppTracker

public class QuizFragment(
    private val appTracker: AppTracker,
    private val router: AppRouter,
    viewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<FragmentQuizBinding>(FragmentQuizBinding::inflate), Refreshable {

    /**
     * Lazily created and scoped to this fragment; the factory lambda is called only when the view
     * model is first needed.
     */
    private val viewModel by viewModels<CustomPromotionViewModel>(factoryProducer = viewModelFactory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so updates stop once the view is destroyed and the binding
        // is not touched afterwards.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            when (state) {
                is PromotionState.Idle -> hideQuiz()
                is PromotionState.Hidden -> hideQuiz()
                is PromotionState.Shown -> showQuiz(state)
            }
        }
        // Runs after the observer is attached, so the first result is rendered; each newly created
        // view triggers a fresh load.
        viewModel.load()
    }

    override fun refresh() {
        viewModel.load()
    }

    private fun showQuiz(promotion: PromotionState.Shown) {
        binding.quizCard.isVisible = true
        binding.quizTitle.text = promotion.title
        binding.quizDescription.text = promotion.description
        binding.quizButton.text = promotion.buttonLabel
        binding.quizLive.isVisible = promotion.isLive

        binding.quizCard.setOnClickListener {
            val intent = when (promotion.action) {
                is PromotionAction.DeepLinkContent -> createPackageIntent(promotion.action.deepLink)
                is PromotionAction.UrlAction -> createViewIntent(promotion.action.url)
                is PromotionAction.RouterAction -> createRouterIntent(promotion.action.route)
            }
            appTracker.trackEvent(promotion.id, "breaker_tap", "breaker_tap")
            startActivity(intent)
        }
    }

    private fun hideQuiz() {
        binding.quizCard.isGone = true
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
