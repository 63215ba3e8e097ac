package net.jalvivia.android.settings.account.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import app.navigation.Router
import design.compose.AppTheme
import settings.account.EmailViewModel
import settings.account.SettingsAccountViewModel
import settings.account.view.AccountScreen

/**
 * The settings' account section: the member's account card (nickname, gender, city, abo id,
 * e-mail with its validation resend, password), each editable row opening its screen.
 */
class SettingsAccountFragment(
    private val router: Router,
    private val accountViewModelFactory: () -> ViewModelProvider.Factory
) : Fragment() {

    private val settingsAccountViewModel: SettingsAccountViewModel by viewModels { accountViewModelFactory() }
    private val emailViewModel: EmailViewModel by viewModels { accountViewModelFactory() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setContent {
                AppTheme {
                    AccountScreen(settingsAccountViewModel, emailViewModel, router)
                }
            }
        }
}
