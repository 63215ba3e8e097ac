package net.jalvivia.android.auto.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.viewModels
import api.endpoints.AutoLoginApi
import app.coroutines.DispatcherProvider
import app.login.AccountLoginViewModelFactory
import app.navigation.IntentFactory
import locator.ServiceLocator
import api.response.ApiFactory
import net.jalvivia.android.app.screen.activities.base.BaseActivity

/**
 * Receives the AUTO_LOGIN action (IntentFactory's redirection url): asks the backend for an
 * auto-login token, then opens the url with the token under [AutoLoginViewModel.AUTOLOGIN_TOKEN_KEY],
 * or as it is when no token came. It shows nothing of its own.
 */
class AutoLoginActivity : BaseActivity() {

    private val viewModel: AutoLoginViewModel by viewModels {
        AccountLoginViewModelFactory(
            ServiceLocator.get(DispatcherProvider::class.java),
            ServiceLocator.get(ApiFactory::class.java).create(AutoLoginApi::class.java)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val url = Uri.parse(intent.getStringExtra(IntentFactory.RedirectionExtras.REDIRECTION_URL_EXTRA) ?: return finish())
        viewModel.viewState.observe(this) { state ->
            val page = if (state is AutoLoginViewState.Success) {
                url.buildUpon().appendQueryParameter(AutoLoginViewModel.AUTOLOGIN_TOKEN_KEY, state.token).build()
            } else url
            startActivity(Intent(Intent.ACTION_VIEW, page))
            finish()
        }
        if (savedInstanceState == null) viewModel.token()
    }
}
