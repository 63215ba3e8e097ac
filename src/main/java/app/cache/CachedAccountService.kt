/*
 * Wraps an account API so that the current account and the subscription are read from caches,
 * while writes pass through and then update or evict those caches. getMeAccount and
 * getSubscription return a cached value when one exists and queue a background fetch on the
 * executor when it is no longer valid. When nothing is cached they fall back to fetchMeAccount or
 * fetchSubscription, which call the API and store the result. Account writes replace or clear the
 * account and member caches so later reads do not return the old state. postAccounts fills request
 * metadata from metasSupplier, and the remaining methods forward unchanged.
 */
package app.cache

import endpoints.AccountStateApi
import api.endpoints.AccountApi
import api.response.Response2
import java.util.concurrent.Executor
import logging.Logger
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.AccountSettings
import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonExternalId
import net.jalvivia.android.api.xl.models.account.UserInfoAccountResponse
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.accounts.Metas
import net.jalvivia.android.api.xl.models.apixl.accounts.PasswordChange
import net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests.JsonAbTests
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecovery
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.zalviza.JsonContactInformation
import net.jalvivia.android.api.xl.models.subscription.JsonSubscription
import net.jalvivia.android.api.xl.models.subscription.JsonSubscriptionResponse

/**
 * Decorator on AccountApi that caches the account and the subscription.
 *
 * Reads return the cached value when present and refresh a stale entry in the background;
 * otherwise they query the API and store the result in the cache.
 *
 * Account updates refresh or evict the cached entries.
 */
class CachedAccountService(
    private val accountService: AccountApi,
    private val subscriptionCache: Cache<JsonSubscription>,
    private val memberMeCache: Cache<Members>,
    private val accountCache: Cache<JsonAccount>,
    private val metasSupplier: () -> Metas,
    private val executor: Executor
) : AccountApi, AccountStateApi {

    /**
     * A stale cached subscription is still returned at once. The caller never waits for the
     * background refresh, which only affects later calls.
     */
    override fun getSubscription(): Response2<JsonSubscriptionResponse> {
        val response = subscriptionCache.cachedResponseTransformed { JsonSubscriptionResponse(it) }
        if (response != null) {
            // Serve the cached value and refresh it in the background when stale
            if (subscriptionCache.isValid().not()) {
                executor.execute {
                    silentSubscriptionUpdate()
                }
            }
            return response
        }
        // On a cache miss the caller blocks on the API call, and any exception from it reaches the
        // caller, unlike on the background path.
        return fetchSubscription()
    }

    override fun putUserInfoAccount(body: UserInfoAccountResponse): Response2<UserInfoAccountResponse> {
        // Both caches are evicted whatever the result, so the next getMeAccount goes to the API
        // even if this update failed.
        return accountService.putUserInfoAccount(body)
            .also {
                accountCache.evictAll()
                memberMeCache.evictAll()
            }
    }

    /**
     * The cache is written from the sent body, not the response, and only when a response body came back.
     */
    override fun putMeAccount(body: JsonAccountResponse): Response2<JsonAccountResponse> {
        val response = accountService.putMeAccount(body)
        // The sent account is cached only when it carries an aboId and a response body came back, otherwise the cached account is evicted.
        body.jsonAccount?.apply {
            if (aboId != null && response.body != null)
                accountCache.setValue(this)
            else
                accountCache.evictAll()
        }
        return response
    }

    override fun getMeAccount(): Response2<JsonAccountResponse> {
        val response = accountCache.cachedResponseTransformed { JsonAccountResponse(it) }
        if (response != null) {
            // Serve the cached value and refresh it in the background when stale
            if (accountCache.isValid().not()) {
                executor.execute {
                    silentMeAccountUpdate()
                }
            }
            return response
        }
        return fetchMeAccount()
    }

    /**
     * Always calls the API, bypassing the cache. The cached account is replaced only when the
     * response body carries a jsonAccount, so a response without one leaves the old entry in
     * place.
     */
    fun fetchMeAccount() =
        accountService.getMeAccount()
            .also { response -> response.body?.jsonAccount?.let { accountCache.setValue(it) } }

    /**
     * Follows the same pattern as fetchMeAccount. The subscriptions value from the body replaces
     * the cached one, and a response without it leaves the cache as it was.
     */
    fun fetchSubscription() =
        accountService.getSubscription()
            .also { response -> response.body?.subscriptions?.let { subscriptionCache.setValue(it) } }

    override fun postAccounts(accounts: Accounts): Response2<Accounts> {
        // This local value shadows the property of the same name. The supplier is called once per
        // request, so every field below reads from the same snapshot.
        val metasSupplier = metasSupplier()
        // With no metas on the request, a default Metas() is the base. Each listed field takes the
        // supplier's value when it is non-null, else the request's. For example, a null supplier
        // marketingCode with a set request marketingCode keeps the request's code, and when both
        // are set the supplier's wins. Fields not listed keep the request's values through copy.
        val metas = accounts.metas ?: Metas()
        return accountService.postAccounts(
            accounts.copy(
                metas = metas.copy(
                    // supplied metas take precedence over the ones sent with the accounts
                    marketingCode = metasSupplier.marketingCode ?: metas.marketingCode,
                    keyadeId = metasSupplier.keyadeId ?: metas.keyadeId,
                    captchaResponse = metasSupplier.captchaResponse ?: metas.captchaResponse,
                    registration_method = metasSupplier.registration_method ?: metas.registration_method,
                    optins = metasSupplier.optins ?: metas.optins,
                    app_version = metasSupplier.app_version ?: metas.app_version,
                    os_version = metasSupplier.os_version ?: metas.os_version,
                    privacy = metasSupplier.privacy ?: metas.privacy
                )
            )
        )
    }

    /**
     * Runs on the executor. Only XlException is caught and logged, so any other exception escapes
     * to the executor's own handling and the stale entry stays cached.
     */
    private fun silentMeAccountUpdate() {
        try {
            fetchMeAccount()
        } catch (e: XlException) {
            Logger
                .tag("CachedService")
                .e(e, "Error while silent update of invalid MeAccount cache")
        }
    }

    /**
     * Mirrors silentMeAccountUpdate for the subscription cache.
     */
    private fun silentSubscriptionUpdate() {
        try {
            fetchSubscription()
        } catch (e: XlException) {
            Logger
                .tag("CachedService")
                .e(e, "Error while silent update of invalid Subscription cache")
        }
    }

    /**
     * This method and every one after it forward straight to accountService and touch no cache.
     */
    override fun validateAccountFields(accounts: JsonAccountResponse): Response2<Void> {
        return accountService.validateAccountFields(accounts)
    }

    override fun validateAccounts(accounts: Accounts): Response2<Accounts> {
        return accountService.validateAccounts(accounts)
    }

    override fun validateBirthdate(members: JsonMutableMembers): Response2<Void> {
        return accountService.validateBirthdate(members)
    }

    override fun postPasswordRecovery(body: PasswordRecovery): Response2<Any> {
        return accountService.postPasswordRecovery(body)
    }

    override fun changePassword(body: PasswordChange): Response2<JsonAccessTokens> {
        return accountService.changePassword(body)
    }

    override fun getExternalId(): Response2<JsonExternalId> {
        return accountService.getExternalId()
    }

    override fun getUserInfoAccount(): Response2<UserInfoAccountResponse> {
        return accountService.getUserInfoAccount()
    }

    override fun getAccountSettings(): Response2<AccountSettings> {
        return accountService.getAccountSettings()
    }

    override fun putAccountSettings(accountSettings: AccountSettings): Response2<Void> {
        return accountService.putAccountSettings(accountSettings)
    }

    override fun resendValidationEmail(): Response2<Void> {
        return accountService.resendValidationEmail()
    }

    override fun getContactInformation(): Response2<JsonContactInformation> {
        return accountService.getContactInformation()
    }

    override fun putContactInformation(body: JsonContactInformation): Response2<Void> {
        return accountService.putContactInformation(body)
    }

    override fun getOptins(): Response2<JsonOptins> =
        accountService.getOptins()

    override fun putOptins(jsonOptins: JsonOptins): Response2<Any> =
        accountService.putOptins(jsonOptins)

    override fun getAbTests(): Response2<JsonAbTests> =
        accountService.getAbTests()

    override fun completeIxleNor(): Response2<Void> =
        accountService.completeIxleNor()
}
