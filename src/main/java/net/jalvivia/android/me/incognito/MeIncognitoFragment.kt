package net.jalvivia.android.me.incognito

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.AppRouter
import app.navigation.OptionKeys
import app.tracker.EventTracker
import com.google.android.material.button.MaterialButton
import com.google.android.material.switchmaterial.SwitchMaterial
import incognito2.IncognitoState
import incognito2.IncognitoViewModel
import remoteconfig.RemoteConfigProvider

/**
 * The incognito card of the Me screen: the switch turns incognito mode on or off while the member
 * has incognito time left; a member without incognito who may get it is offered the purchase.
 */
class MeIncognitoFragment(
    private val router: AppRouter,
    private val appTracker: EventTracker,
    private val remoteConfig: RemoteConfigProvider,
    private val viewModelCreator: () -> ViewModelProvider.Factory,
) : Fragment() {

    private val viewModel: IncognitoViewModel by viewModels { viewModelCreator() }
    private val switchViewModel: app.incognito3.IncognitoViewModel by viewModels { viewModelCreator() }

    private lateinit var switch: SwitchMaterial
    private lateinit var remaining: TextView
    private lateinit var button: MaterialButton

    private val onSwitched = CompoundButton.OnCheckedChangeListener { _, checked ->
        appTracker.reportEvent("Me", "incognito_switch", if (checked) "on" else "off")
        switchViewModel.enableIncognito(checked)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        switch = SwitchMaterial(context).apply { setText(R.string.me_incognito_title) }
        remaining = TextView(context)
        button = MaterialButton(context).apply { setText(R.string.me_incognito_cta) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(switch)
            addView(remaining)
            addView(button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        button.setOnClickListener {
            appTracker.reportEvent("Me", "incognito_tap")
            startActivity(router.productNavigation.product(OptionKeys.NRC_INCOGNITO_EXTRA))
        }
        viewModel.liveData.observe(viewLifecycleOwner) { state -> show(view, state) }
        switchViewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state != app.incognito3.IncognitoState.Idle) viewModel.fetchIncognito()
        }
        viewModel.fetchIncognito()
    }

    private fun show(view: View, state: IncognitoState) {
        view.isVisible = state !is IncognitoState.Hidden
        switch.setOnCheckedChangeListener(null)
        when (state) {
            is IncognitoState.Active -> showSwitch(true, state.remainingTime)
            is IncognitoState.Inactive -> showSwitch(false, state.remainingTime)
            IncognitoState.Initial -> {
                switch.isVisible = false
                remaining.isVisible = false
                button.isVisible = true
            }
            IncognitoState.Hidden -> Unit
        }
    }

    private fun showSwitch(on: Boolean, remainingTime: String) {
        switch.isVisible = true
        switch.isChecked = on
        switch.setOnCheckedChangeListener(onSwitched)
        remaining.isVisible = true
        remaining.text = remainingTime
        button.isVisible = false
    }
}
