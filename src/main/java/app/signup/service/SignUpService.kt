package app.signup.service

import api.endpoints.AccessTokenApi
import api.endpoints.AccountApi
import api.response.CredentialProvider
import app.fraud.BlackboxSource
import app.tracker.CampaignState
import java.net.HttpURLConnection.HTTP_CONFLICT
import java.net.HttpURLConnection.HTTP_FORBIDDEN
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.Credential
import net.jalvivia.android.api.xl.models.apixl.accounts.Account
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.accounts.JsonOptin
import net.jalvivia.android.api.xl.models.apixl.accounts.Metas
import net.jalvivia.android.api.xl.models.apixl.members.put.MutableMember
import net.jalvivia.android.reg.form.signup.core.SignUpEmailAlreadyTakenException
import net.jalvivia.android.reg.form.signup.core.SignUpException
import net.jalvivia.android.reg.form.signup.core.UnauthorizedException
import regform.RegFormTracking
import regform.RegformViewData
import remoteconfig.RemoteConfigProvider

/**
 * Posts the new account, logs in with its credential (saved for the next starts) and makes sure
 * the configuration is loaded. Failures are thrown as the reg form's sign-up exceptions.
 */
internal class SignUpService(
    private val accountService: AccountApi,
    private val deviceFingerPrinter: BlackboxSource,
    private val campaignState: CampaignState,
    private val authService: AccessTokenApi,
    private val credentialStorage: CredentialProvider,
    remoteConfig: RemoteConfigProvider,
    private val configurationFetcher: () -> Boolean,
) {

    fun createAccount(data: RegformViewData) {
        try {
            val response = accountService.postAccounts(data.toAccounts())
            if (!response.isSuccessful) {
                throw when (response.code) {
                    HTTP_CONFLICT -> SignUpEmailAlreadyTakenException(data.email)
                    HTTP_UNAUTHORIZED, HTTP_FORBIDDEN -> UnauthorizedException(cause = response.cause)
                    else -> SignUpException("account not created: ${response.code}", response.cause)
                }
            }
            val tokens = authService.getAccessTokenWithCredential(data.email, data.password, null)
            if (!tokens.isSuccessful || tokens.body == null) {
                throw UnauthorizedException("no access token after sign up", tokens.cause)
            }
        } catch (e: XlException) {
            throw SignUpException(cause = e)
        }
        credentialStorage.saveCredential(Credential(data.email, data.password))
        if (!configurationFetcher()) throw SignUpException("Configuration not loaded")
    }

    // The account's kvk is the member's gender followed by the searched gender (e.g. "MF").
    private fun RegformViewData.toAccounts() = Accounts(
        account = Account(
            kvk = gender + search,
            nickname = nickname,
            password = password,
            email = email,
            placeId = placeId.toInt()
        ),
        member = MutableMember(birthDate = birthdate),
        metas = Metas(
            marketingCode = campaignState.adjustMarketingCode ?: campaignState.installReferrerMarketingCode,
            keyadeId = campaignState.keyadeId,
            registration_method = RegFormTracking.SignupEvents.registrationType,
            optins = JsonOptin(
                mailPartnersPromotionalOffer = isCnilOptinEnabled,
                mailPromotionalOffer = isOptinEnabled,
                mailGroupPromotionalOffer = isGroupPromotionalOffer
            ),
            survey = regSurvey
        ),
        blackbox = deviceFingerPrinter.blackbox
    )
}
