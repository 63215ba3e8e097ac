package net.jalvivia.android.me.settings.boost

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
import com.google.android.material.button.MaterialButton
import settings.R
import settings.boost.SettingsBoostViewModel
import settings.boost.SettingsGetBoostViewModel
import settings.boost.state.SettingsBoostState

/**
 * The settings' boost section: the boosts left and their use-by date, with a button to stop their
 * automatic refill when the account has one; hidden when there is nothing to show.
 */
class SettingsBoostFragment(
    private val viewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val boostViewModel: SettingsGetBoostViewModel by viewModels { viewModelFactory() }
    private val refillViewModel: SettingsBoostViewModel by viewModels { viewModelFactory() }

    private lateinit var count: TextView
    private lateinit var useBy: TextView
    private lateinit var stopRefill: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        count = TextView(context)
        useBy = TextView(context)
        stopRefill = MaterialButton(context).apply {
            setText(R.string.settings_boost_stop_refill)
            setOnClickListener { refillViewModel.stopRefill() }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.settings_boost_title) })
            listOf(count, useBy, stopRefill).forEach(::addView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.isVisible = false
        boostViewModel.liveData.observe(viewLifecycleOwner) { state ->
            view.isVisible = state is SettingsBoostState.Boosts
            if (state is SettingsBoostState.Boosts) {
                count.text = state.count
                useBy.text = state.useBy
                useBy.isVisible = state.useBy != null
                stopRefill.isVisible = state.isCancelable
            }
        }
        refillViewModel.liveData.observe(viewLifecycleOwner) {
            if (it == SettingsBoostState.RefillStopped) {
                stopRefill.isVisible = false
                useBy.setText(R.string.settings_boost_refill_stopped)
            }
        }
        boostViewModel.initializeBoost()
    }
}
