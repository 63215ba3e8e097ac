package net.jalvivia.android.me.settings.logout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.callback.Callback
import app.navigation.Router
import com.google.android.material.button.MaterialButton
import logout.LogoutState
import logout.SettingsLogoutViewModel

/**
 * The settings' log-out button: revokes the session, then lets the settings screen (a Callback)
 * leave for the logged-out start. The saved credential is kept for the next login.
 */
class SettingsLogoutFragment(
    private val router: Router,
    private val logoutViewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val viewModel: SettingsLogoutViewModel by viewModels { logoutViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        MaterialButton(inflater.context).apply {
            setText(R.string.settings_logout)
            setOnClickListener {
                isEnabled = false
                viewModel.logout(false)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state == LogoutState.LoggedOut) {
                (parentFragment as? Callback)?.onDone()
            }
        }
    }
}
