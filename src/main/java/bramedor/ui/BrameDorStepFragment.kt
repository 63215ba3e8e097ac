package bramedor.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.navigation.AppRouter
import bramedor.builder.BrameDorBuilder
import coil.load
import locator.ServiceLocator
import verified.R
import verified.VerificationKeysState
import verified.VerificationKeysViewModel

/**
 * The verified-profile onboarding step that starts the selfie verification: it shows the member's
 * photo, and its start button opens the verification flow with the keys the server gives (disabled
 * until they have come). Back returns to the first onboarding screen.
 */
class BrameDorStepFragment : Fragment() {

    private var navigationListener: BrameDorNavigationListener? = null

    private val keysViewModel by viewModels<VerificationKeysViewModel> { BrameDorBuilder().viewModelFactory() }

    private val pictureLink: String
        get() = arguments?.getString(ARG_PICTURE_LINK) ?: throw IllegalAccessException("no pictureLink")

    fun setNavigationListener(listener: BrameDorNavigationListener) {
        navigationListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(ImageView(context).apply { load(pictureLink) })
            addView(TextView(context).apply { setText(R.string.brame_dor_step_text) })
            addView(Button(context).apply {
                setText(R.string.brame_dor_step_start)
                isEnabled = false
            })
            addView(Button(context).apply { setText(R.string.brame_dor_step_back) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val startButton = (view as ViewGroup).getChildAt(2) as Button
        view.getChildAt(3).setOnClickListener { navigationListener?.goBack() }
        keysViewModel.state.observe(viewLifecycleOwner) { state ->
            startButton.isEnabled = state is VerificationKeysState.Success
            if (state is VerificationKeysState.Success) {
                startButton.setOnClickListener {
                    val router = ServiceLocator.get(AppRouter::class.java)
                    startActivity(
                        router.eventNavigation.createVerifiedProfileFlowIntent(
                            state.deviceKey, state.encryptionKey, state.productionKey
                        )
                    )
                    navigationListener?.close()
                }
            }
        }
        keysViewModel.load()
    }

    companion object {
        const val ARG_PICTURE_LINK = "picture_link"

        /** The arguments of the step: the container adds it by class. */
        fun createArguments(pictureLink: String): Bundle = bundleOf(ARG_PICTURE_LINK to pictureLink)
    }
}
