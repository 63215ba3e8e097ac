/*
 * Builds a cookie string whose name depends on the repository's authentication type. A factory
 * obtains the repository from ArrowPay.component.
 */
package paywall.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import authent.model.AuthentType
import app.payment2.ArrowPay
import auth.AccessTokenRepository

class AuthentCookieViewModel(
    private val repo: AccessTokenRepository,
) : ViewModel() {

    /**
     * when has no else, so a new AuthentType value fails compilation here until it is handled;
     * both branches carry userId as the value.
     */
    fun buildCookie() = when (repo.authentType) {
        AuthentType.Remenc -> "remenc=${repo.userId}"
        AuthentType.Jwt -> "oauth_jwt=${repo.userId}"
    }

    companion object {
        val FACTORY = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
                // Only an exact class match is built; any other requested class throws.
                if (modelClass != AuthentCookieViewModel::class.java)
                    throw IllegalArgumentException("cannot build $modelClass")
                @Suppress("UNCHECKED_CAST")
                return AuthentCookieViewModel(
                    repo = ArrowPay.component.accessTokenRepository
                ) as T
            }
        }
    }
}
