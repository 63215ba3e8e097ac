package net.jalvivia.android.me.about.legal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import about.legal.AboutLegalViewModel
import app.flags.ActivityFlagHandler
import app.navigation.AppRouter
import bottomLink.BottomLink
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import settings.about.AboutState

/**
 * The Me tab's legal card: one row per legal link of the "link" configuration (terms, safety
 * centre, imprint, code of conduct, privacy policy, community guidelines), each opening its page in
 * the in-app web view, plus the consent choices and the licences. A link with no page is not shown.
 */
class AboutLegalFragment(
    private val router: AppRouter,
    private val consentRouter: ActivityFlagHandler,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: AboutLegalViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val links = view as LinearLayout
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            links.removeAllViews()
            if (state is AboutState.Success) {
                listOf(state.cgu, state.safetyCenter, state.impresseum, state.codeOfConduct, state.privacyPoliciy,
                    state.communityGuidelines).filter { it.url != null }.forEach { link ->
                    links.addView(row(link) { openWebPage(link) })
                }
                links.addView(row(state.consent) { consentRouter.bindActivity(requireActivity()) })
                links.addView(row(state.licenses) { startActivity(router.licensesNavigation.createDefaultIntent()) })
            }
        }
        viewModel.initialize()
    }

    private fun row(link: BottomLink, onClick: () -> Unit): View =
        TextView(requireContext()).apply {
            text = link.text
            setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, link.iconId, 0)
            setOnClickListener { onClick() }
        }

    private fun openWebPage(link: BottomLink) {
        startActivity(EmbeddedWebViewActivity.buildIntent(requireContext(), link.text, link.url))
    }
}
