package net.jalvivia.android.me.affiny

import affiny.presentation.AffinyViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.R
import app.navigation.AppRouter
import app.tracker.EventTracker
import com.google.android.material.button.MaterialButton
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab's matchmaking app card: shown when the app's package is configured ("affiny") and the
 * member may be offered it; its button opens the app, or its store page when it is not installed.
 */
class MeAffinyFragment(
    private val remoteConfig: RemoteConfigProvider,
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: AffinyViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            isVisible = false
            addView(TextView(context).apply { setText(R.string.me_affiny_title) })
            addView(MaterialButton(context).apply { setText(R.string.me_affiny_cta) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val packageName = remoteConfig.getNamespace("affiny").getString("package_name") ?: return
        (view as ViewGroup).getChildAt(1).setOnClickListener {
            appTracker.reportEvent(ME_CATEGORY, "affiny_tap")
            val context = requireContext()
            (context.packageManager.getLaunchIntentForPackage(packageName)
                ?: router.storeNavigation.createStoreIntent(context, packageName))?.let(::startActivity)
        }
        viewModel.liveData.observe(viewLifecycleOwner) { eligible ->
            view.isVisible = eligible
            if (eligible) appTracker.reportEvent(ME_CATEGORY, "affiny_display")
        }
        viewModel.load()
    }

    private companion object {
        const val ME_CATEGORY = "Me"
    }
}
