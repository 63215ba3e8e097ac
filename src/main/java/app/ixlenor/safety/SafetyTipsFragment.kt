/*
 * Shows a profile step with safety tips. Its layout is picked once from a remote feature flag when
 * the fragment is constructed, and its texts are filled in onViewCreated. The label variants
 * follow the profile's isAlternate flag. The description is built from a remote-config link and
 * the brand name, then shown as clickable HTML. Back navigation and showing content go through
 * navigationListener, which must be assigned before the view is created.
 */
package app.ixlenor.safety

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat
import app.fragment.HashBindingFragment
import app.ixlenor.binding.FragmentSafetyTipsBinding
import brand.BrandResources
import step.AppComponent
import step.ProfileStepFragment
import net.jalvivia.android.ixlenor.R
import profile.capture.SafetyTipsProfile
import remoteconfig.RemoteConfigProvider

class SafetyTipsFragment(
    private val brandResources: BrandResources,
    private val remoteConfig: RemoteConfigProvider
) : HashBindingFragment<FragmentSafetyTipsBinding>(
    if (remoteConfig.getNamespace("feature-flip").getBoolean("h2l_match_redesign_pc") == true) {
        R.layout.fragment_safety_tips_redesign
    } else {
        R.layout.fragment_safety_tips
    },
    FragmentSafetyTipsBinding::bind
), ProfileStepFragment {

    override val screenName: String = "safety_tips"

    override lateinit var navigationListener: AppComponent

    private val profile: SafetyTipsProfile by lazy {
        // Throws if the arguments bundle or its profile entry is missing.
        requireNotNull(arguments?.getParcelable<SafetyTipsProfile>("profile"))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            if (profile.isAlternate) {
                label6.setText(R.string.safety_tips_label6_alternate)
                label7.setText(R.string.safety_tips_label7_alternate)
            } else {
                label6.setText(R.string.safety_tips_label6)
                label7.setText(R.string.safety_tips_label7)
            }

            val linkSafetyTips = remoteConfig.getNamespace("link").getString("safety_tips")
            // The link fills the first format argument and the brand name the second.
            val textLink: String = getString(R.string.safety_tips_description).format(linkSafetyTips, brandResources.name)
            safetyTipsItemText3.setTextWithLinks(textLink)

            backButton.setOnClickListener { navigationListener.popStep() }
            navigationListener.showContent()
        }
    }

    override fun retry() {
        // nothing to do
    }

    private fun TextView.setTextWithLinks(value: String) {
        text = HtmlCompat.fromHtml(value, HtmlCompat.FROM_HTML_OPTION_USE_CSS_COLORS)
        movementMethod = LinkMovementMethod.getInstance()
    }
}
