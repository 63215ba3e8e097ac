/*
 * Dialog fragment that fills an illustration layer from two arguments set by newInstance: a
 * teasing mode and an optional nickname. In default mode, the mnm_polaris flag from remote config
 * chooses the title and description strings, and the description receives the nickname; alternate
 * mode uses fixed resources. Closing only dismisses, while the positive button runs
 * positiveAction, if one is set, before dismissing.
 */
package app.teasing

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import locator.ServiceLocator
import app.fragment.ViewBindingFragment
import app.navigation.AppRouter
import app.teasing.TeasingModes.MODE_ALTERNATE
import app.teasing.TeasingModes.MODE_DEFAULT
import app.teasing.res.R
import net.jalvivia.android.unlimited.mail.layer.databinding.TeasingLayerBinding
import remoteconfig.RemoteConfigProvider

/**
 * Dialog showing a teasing illustration layer.
 * It has two modes:
 * - Default mode shows a feature-flipped title and a description containing the nickname.
 * - Alternate mode shows fixed illustration, title and description.
 */
class TeasingDialogFragment : ViewBindingFragment<TeasingLayerBinding>(TeasingLayerBinding::inflate) {

    /**
     * This is resolved from the service locator when the fragment is constructed, so
     * RemoteConfigProvider must already be registered before newInstance is called.
     */
    private val featureFlags: RemoteConfigProvider = ServiceLocator[RemoteConfigProvider::class.java]

    lateinit var navigator: AppRouter
    /**
     * This is not stored in the arguments, so it is lost when the fragment is recreated and must
     * be set again by the caller.
     */
    var positiveAction: (() -> Unit)? = null

    private val teasingMode: Int by lazy { requireArguments().getInt(ARG_TEASING_MODE) }

    /**
     * This is lazy so that alternate mode, which gets a null nickname by default, never reads it;
     * default mode without a nickname throws here.
     */
    private val nickname: String by lazy { requireNotNull(requireArguments().getString(ARG_NICKNAME)) }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        navigator = ServiceLocator[AppRouter::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.TeasingDialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.illustrationLayer.run {
            // A mode other than the two constants leaves the illustration, title and description
            // unset, but the listeners are still attached.
            when (teasingMode) {
                MODE_DEFAULT -> {
                    setIllustration(R.drawable.teasing_illustration_default)
                    setTitle(getTitleRes())
                    setDescription(buildDescription())
                }
                MODE_ALTERNATE -> {
                    setIllustration(R.drawable.teasing_illustration_alternate)
                    setTitle(R.string.teasing_alternate_title)
                    setDescription(R.string.teasing_alternate_description)
                }
            }
            setCloseListener {
                dismiss()
            }
            setPositiveButtonListener {
                positiveAction?.invoke()
                dismiss()
            }
        }
    }

    private fun buildDescription(): String {
        // Any flag value other than true selects the plain description; the nickname fills its
        // format argument.
        val descriptionString = if (featureFlags.getNamespace("feature-flip").getBoolean("mnm_polaris") == true) {
            R.string.teasing_description_polaris
        } else {
            R.string.teasing_description
        }
        return getString(descriptionString).format(nickname)
    }

    private fun getTitleRes(): Int {
        return if (featureFlags.getNamespace("feature-flip").getBoolean("mnm_polaris") == true) {
            R.string.teasing_title_polaris
        } else {
            R.string.teasing_title
        }
    }

    companion object {
        const val UNLIMITED_MAIL_DIALOG_TAG = "UNLIMITED_MAIL_DIALOG_TAG"

        private const val ARG_TEASING_MODE = "ARG_TEASING_MODE"
        private const val ARG_NICKNAME = "ARG_NICKNAME"

        fun newInstance(
            @LintSuppression teasingMode: Int,
            nickname: String? = null
        ): TeasingDialogFragment {
            return TeasingDialogFragment().apply {
                arguments = bundleOf(
                    ARG_TEASING_MODE to teasingMode,
                    ARG_NICKNAME to nickname
                )
            }
        }
    }
}
