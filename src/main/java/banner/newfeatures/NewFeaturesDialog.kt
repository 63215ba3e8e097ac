/*
 * Shows a non-cancelable dialog describing new features, using view binding. Dependencies come
 * from ServiceLocator in onAttach, so they are set before onViewCreated reports the display event.
 * onViewCreated then fills the brand title, a bulleted caption and a footer link whose URL comes
 * from remote config. The feedback footer and the action button report their taps to the tracker.
 * The icon dismisses without reporting anything.
 */
package banner.newfeatures

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.DialogFragment
import app.fragment.ViewBindingFragment
import app.tracker.EventTracker
import banner.newfeatures.AnalyticsEvents.H2LEvents
import banner.newfeatures.AnalyticsEvents.InfoLayerEvents
import brand.BrandResources
import databinding.NewFeaturesDialogBinding
import locator.ServiceLocator
import discover.R
import link.DefaultLinkFormatter
import link.LinkFormatter
import link.formatLinks
import remoteconfig.RemoteConfigProvider

class NewFeaturesDialog :
        ViewBindingFragment<NewFeaturesDialogBinding>(NewFeaturesDialogBinding::inflate) {

    /**
     * These are lateinit and set in onAttach, so reading them before the fragment is attached
     * throws.
     */
    internal lateinit var appTracker: EventTracker
    internal lateinit var brandResources: BrandResources
    internal lateinit var remoteConfig: RemoteConfigProvider

    private val linkFormatter: LinkFormatter = DefaultLinkFormatter()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        with(ServiceLocator) {
            appTracker  = get(EventTracker::class.java)
            brandResources = get(BrandResources::class.java)
            remoteConfig = get(RemoteConfigProvider::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Applies the title-less style with the layer theme in onCreate, before the dialog is
        // built.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.LayerDialogTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Reported every time onViewCreated runs, so recreating the view reports the display
        // again.
        appTracker.reportEvent(H2LEvents.h2l, InfoLayerEvents.infoLayerDisplay)

        // Back presses and outside touches no longer dismiss the dialog, so the icon and the
        // action button are the ways to close it.
        isCancelable = false

        binding!!.run {
            icon.setOnClickListener(this@NewFeaturesDialog::onDismissClick)

            statusText.text = resources.run {
                // The brand name fills the format placeholder in the title string.
                getString(R.string.h2l_infoPopin_title).format(brandResources.name)
            }

            captionText.text = resources.run {
                val dashBullet = BULLET_PREFIX
                // The caption is built as bullet plus fix 1, a blank line, bullet plus fix 2, a
                // blank line, bullet plus the description, a blank line, and then the feedback
                // text with no bullet.
                dashBullet.plus(
                        getString(R.string.new_features_caption_bullet_fix_1_text)
                ).plus(
                        PARAGRAPH_SEPARATOR
                ).plus(
                        dashBullet
                ).plus(
                        getString(R.string.new_features_caption_bullet_fix_2_text)
                ).plus(
                        PARAGRAPH_SEPARATOR
                ).plus(
                        dashBullet
                ).plus(
                        getString(R.string.new_features_caption_description_text)
                ).plus(
                        PARAGRAPH_SEPARATOR
                ).plus(
                        getString(R.string.new_features_caption_feedback_text)
                )
            }

            footerText.run {
                text = resources.run {
                    val feedbackLayerUrl =
                            remoteConfig
                                    .getNamespace("link")
                                    .getString("h2l_xp_update_feedback")
                    val footerLink = getString(R.string.h2l_infoPopin_feedbackLink)

                    // The formatter combines the link label with the remote-config URL, and
                    // formatLinks converts the result before it is set as the footer text.
                    linkFormatter.format(footerLink, feedbackLayerUrl)
                }.formatLinks()

                // Link spans in the footer only respond to taps when this movement method is set.
                movementMethod = LinkMovementMethod.getInstance()

                // This handler only reports the feedback tap and leaves the dialog open.
                setOnClickListener(this@NewFeaturesDialog::onFeedbackClick)
            }

            actionButton.setOnClickListener(this@NewFeaturesDialog::onClosedClick)
        }
    }

    /**
     * Closes the dialog without sending any tracker event, unlike onClosedClick.
     */
    private fun onDismissClick(view: View) {
        dismiss()
    }

    private fun onFeedbackClick(view: View) {
        appTracker.reportEvent(H2LEvents.h2l, InfoLayerEvents.infoLayerCtaFeedbackTap)
    }

    private fun onClosedClick(view: View) {
        // The close tap is reported before dismiss is called.
        appTracker.reportEvent(H2LEvents.h2l, InfoLayerEvents.infoLayerCtaClosedTap)
        dismiss()
    }

    companion object {
        const val layerDialogTag = "new_features_layer_dialog"

        fun create() = NewFeaturesDialog()

        /**
         * The bullet goes before each bulleted caption line, and the separator puts a blank line
         * between paragraphs.
         */
        const val BULLET_PREFIX = "• "
        const val PARAGRAPH_SEPARATOR = "\n\n"
    }
}
