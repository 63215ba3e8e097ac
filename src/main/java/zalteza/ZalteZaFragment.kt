package zalteza

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.counters.ui.R
import app.fragment.HashBindingFragment
import app.layout.binding.EmptyPageBinding
import app.navigation.AppRouter
import app.navigation.OptionKeys
import app.tracker.EventTracker
import boost.state.BoostViewModel
import zalteza.ZalteZaViewData.CtaAction

/**
 * The invitations tab with no invitation: a description and one call to action chosen from the
 * member's state (pass, boosts, incognito, photo), shown by [ZalteZaViewModel]. The boost action
 * starts a boost here and then reads the state again.
 */
class ZalteZaFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val createViewModelFactory: () -> ViewModelProvider.Factory
) : HashBindingFragment<EmptyPageBinding>(EmptyPageBinding::inflate) {

    private val viewModel: ZalteZaViewModel by viewModels { createViewModelFactory() }
    private val boostViewModel: BoostViewModel by viewModels { createViewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyView.title = getString(R.string.zalteza_title)
        load()
    }

    private fun load() = viewModel.load(::display)

    private fun display(viewData: ZalteZaViewData) {
        // The answer may come after the view is gone.
        if (isBindingNull()) return
        binding.emptyView.apply {
            description = viewData.description
            // The empty view hides its description unless its layout asks otherwise.
            findViewById<View>(R.id.body_text)?.isVisible = true
            cta = getString(viewData.ctaAction.label())
            setCtaClickListener { onCta(viewData.ctaAction) }
        }
    }

    private fun onCta(action: CtaAction) {
        appTracker.reportEvent(SCREEN, "${action.name}_Tap")
        when (action) {
            CtaAction.BuyPass -> startActivity(router.productNavigation.product(OptionKeys.PASS_EXTRA))
            CtaAction.ModeratePhoto -> startActivity(router.preferencesNavigation.photos())
            CtaAction.BuyBoost -> startActivity(router.productNavigation.product(OptionKeys.NRC_BOOST_EXTRA))
            CtaAction.DrataLia -> boostViewModel.showBoost { load() }
            CtaAction.EditProfile -> startActivity(router.preferencesNavigation.editProfile())
        }
    }

    private fun CtaAction.label(): Int = when (this) {
        CtaAction.BuyPass -> R.string.zalteza_cta_buy_pass
        CtaAction.ModeratePhoto -> R.string.zalteza_cta_moderate_photo
        CtaAction.BuyBoost -> R.string.zalteza_cta_buy_boost
        CtaAction.DrataLia -> R.string.zalteza_cta_boost
        CtaAction.EditProfile -> R.string.zalteza_cta_edit_profile
    }

    companion object {
        private const val SCREEN = "InvitationsEmpty"
    }
}
