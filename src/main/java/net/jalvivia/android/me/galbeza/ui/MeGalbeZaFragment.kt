package net.jalvivia.android.me.galbeza.ui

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
import app.navigation.OptionKeys
import app.tracker.EventTracker
import com.google.android.material.button.MaterialButton
import galbeza.quota.GalbeZaQuotaViewModel
import remoteconfig.RemoteConfigProvider

/**
 * The Me tab's super-message card: the super messages the member has left, and a button to buy
 * more while the product can be bought. Hidden when none are left and none can be bought.
 */
class MeGalbeZaFragment(
    private val router: AppRouter,
    private val viewModelFactory: () -> ViewModelProvider.Factory,
    remoteConfig: RemoteConfigProvider,
    private val appTracker: EventTracker
) : Fragment() {

    private val viewModel: GalbeZaQuotaViewModel by viewModels { viewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            isVisible = false
            addView(TextView(context))
            addView(MaterialButton(context).apply { setText(R.string.me_galbeza_cta) })
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val remaining = (view as ViewGroup).getChildAt(0) as TextView
        val button = view.getChildAt(1)
        button.setOnClickListener {
            appTracker.reportEvent("Me", "galbeza_tap")
            startActivity(router.productNavigation.product(OptionKeys.NRC_GALBEZA_EXTRA))
        }
        viewModel.liveData.observe(viewLifecycleOwner) { quota ->
            view.isVisible = quota != null && (quota.remaining > 0 || quota.canBuy)
            remaining.text = quota?.remainingText
            button.isVisible = quota?.canBuy == true
        }
        viewModel.load()
    }
}
