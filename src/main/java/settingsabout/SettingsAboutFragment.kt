/*
 * Shows the settings About screen as a styled dialog whose buttons open help, licenses, consent
 * and three web pages. Dependencies come from ServiceLocator in onAttach, so they are set before
 * onViewCreated wires the click handlers. Each web page takes its address from the remote config
 * "link" namespace and a localized title, and opens in an embedded web view activity.
 */
package settingsabout

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.flags.ActivityFlagHandler
import consent.ConsentRouter
import databinding.FragmentSettingsAboutBinding
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import net.jalvivia.android.me.settings.preferences.R
import net.jalvivia.android.utils.ui.EmbeddedWebViewActivity
import remoteconfig.RemoteConfigProvider

internal class SettingsAboutFragment : ViewBindingFragment<FragmentSettingsAboutBinding>(
    BindingInflater,
) {

    private lateinit var router: AppRouter
    private lateinit var remoteConfig: RemoteConfigProvider
    private lateinit var consentRouter: ActivityFlagHandler

    /**
     * Runs before onCreate and onViewCreated, so the lateinit fields are set before any click
     * handler can read them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ServiceLocator.apply {
            router = get(AppRouter::class.java)
            remoteConfig = get(RemoteConfigProvider::class.java)
            consentRouter = get(ConsentRouter::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the view is built, so the SettingsAboutDialog theme applies.
        setStyle(STYLE_NORMAL, R.style.SettingsAboutDialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            // The method references match the View parameter of the click listener; each handler
            // ignores that argument.
            toolbar.setNavigationOnClickListener(::onCloseClick)
            simpleNavigationButton.setOnClickListener(::openSimpleNavigation)
            termsButton.setOnClickListener(::openTermsOfService)
            consentButton.setOnClickListener(::openConsent)
            privacyPolicyButton.setOnClickListener(::openPrivacyPolicy)
            galbeZaButton.setOnClickListener(::openGalbeZaNavigation)
            communityGuidelinesButton.setOnClickListener(::openCommunityGuidelines)
        }
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun openSimpleNavigation(view: View) {
        startActivity(router.faqNavigation.buildIntent())
    }

    private fun openGalbeZaNavigation(view: View) {
        startActivity(router.licensesNavigation.createDefaultIntent())
    }

    private fun openPrivacyPolicy(view: View) {
        // The key "privacy" selects the address; whatever getString returns, null included, is
        // passed on unchanged to openWebPage.
        openWebPage(getString(R.string.about_privacyPolicyTitle), remoteConfig.getNamespace("link").getString("privacy"))
    }

    private fun openConsent(view: View) {
        // Hands the host activity to the consent handler; requireActivity throws if the fragment
        // is not attached.
        consentRouter.bindActivity(requireActivity())
    }

    private fun openTermsOfService(view: View) {
        openWebPage(getString(R.string.about_CGUTitle), remoteConfig.getNamespace("link").getString("terms"))
    }

    private fun openCommunityGuidelines(view: View) {
        openWebPage(getString(R.string.about_communityGuidelinesTitle), remoteConfig.getNamespace("link").getString("community_guidelines"))
    }

    private fun openWebPage(title: String, url: String?) {
        // Without a context, as after detaching, the click does nothing instead of failing.
        context?.let { context ->
            startActivity(EmbeddedWebViewActivity.IntentFactory.buildIntent(context, title, url))
        }
    }


    /**
     * Stateless function object handed to the base class, which calls it to inflate the layout
     * binding.
     */
    private object BindingInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentSettingsAboutBinding {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentSettingsAboutBinding {
            return FragmentSettingsAboutBinding.inflate(p1, p2, p3)
        }
    }
}
