/*
 * Declares the account calls. They cover reads of the current account, settings, opt-ins,
 * subscription, contact information, external id and A/B tests, the matching writes, password
 * change and recovery, and account creation and validation. Each result is wrapped in ApiResponse,
 * and each method is marked @Throws(XlException::class) for Java callers. Calls typed
 * ApiResponse<Void> carry no usable body, since java.lang.Void has no instances. Calls typed Any
 * leave the shape of the body open.
 */
package api.endpoints

import api.response.ApiResponse
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.AccountSettings
import net.jalvivia.android.api.xl.models.account.JsonAccountResponse
import net.jalvivia.android.api.xl.models.account.JsonExternalId
import net.jalvivia.android.api.xl.models.account.UserInfoAccountResponse
import net.jalvivia.android.api.xl.models.apixl.accounts.Accounts
import net.jalvivia.android.api.xl.models.apixl.accounts.PasswordChange
import net.jalvivia.android.api.xl.models.apixl.accounts.me.abtests.JsonAbTests
import net.jalvivia.android.api.xl.models.apixl.accounts.optins.JsonOptins
import net.jalvivia.android.api.xl.models.apixl.accounts.passwordrecovery.PasswordRecovery
import net.jalvivia.android.api.xl.models.apixl.connection.JsonAccessTokens
import net.jalvivia.android.api.xl.models.apixl.members.put.JsonMutableMembers
import net.jalvivia.android.api.xl.models.zalviza.JsonContactInformation
import net.jalvivia.android.api.xl.models.subscription.JsonSubscriptionResponse

/**
 * Api of the account entity of the XL API.
 */
interface AccountApi {

    @Throws(XlException::class)
    fun getAccountSettings(): ApiResponse<AccountSettings>

    @Throws(XlException::class)

    fun getMeAccount(): ApiResponse<JsonAccountResponse>

    @Throws(XlException::class)

    fun getUserInfoAccount(): ApiResponse<UserInfoAccountResponse>

    @Throws(XlException::class)

    fun getOptins(): ApiResponse<JsonOptins>


    @Throws(XlException::class)


    fun getSubscription(): ApiResponse<JsonSubscriptionResponse>

    @Throws(XlException::class)

    fun getContactInformation(): ApiResponse<JsonContactInformation>

    @Throws(XlException::class)

    fun getExternalId(): ApiResponse<JsonExternalId>

    @Throws(XlException::class)

    fun getAbTests(): ApiResponse<JsonAbTests>

    /**
     * Takes and returns the same JsonAccountResponse type that getMeAccount reads, so a read, edit
     * and write round trip needs no conversion.
     */
    @Throws(XlException::class)
    fun putMeAccount(jsonAccount: JsonAccountResponse): ApiResponse<JsonAccountResponse>

    /**
     * Has the same round-trip shape as putMeAccount, using the UserInfoAccountResponse type that
     * getUserInfoAccount reads.
     */
    @Throws(XlException::class)
    fun putUserInfoAccount(account: UserInfoAccountResponse): ApiResponse<UserInfoAccountResponse>

    @Throws(XlException::class)
    fun putAccountSettings(accountSettings: AccountSettings): ApiResponse<Void>

    @Throws(XlException::class)
    fun putOptins(optins: JsonOptins): ApiResponse<Any>

    @Throws(XlException::class)
    fun putContactInformation(contactInformation: JsonContactInformation): ApiResponse<Void>

    /**
     * Unlike the other writes, a password change answers with JsonAccessTokens, the same type that
     * AccessTokenApi returns at login.
     */
    @Throws(XlException::class)
    fun changePassword(passwordChange: PasswordChange): ApiResponse<JsonAccessTokens>

    @Throws(XlException::class)
    fun postPasswordRecovery(passwordRecovery: PasswordRecovery): ApiResponse<Any>

    @Throws(XlException::class)
    fun completeIxleNor(): ApiResponse<Void>

    @Throws(XlException::class)
    fun resendValidationEmail(): ApiResponse<Void>

    /**
     * postAccounts and validateAccounts both take and return Accounts. validateBirthdate and
     * validateAccountFields instead answer with ApiResponse<Void>.
     */
    @Throws(XlException::class)
    fun postAccounts(postAccounts: Accounts): ApiResponse<Accounts>

    @Throws(XlException::class)
    fun validateBirthdate(members: JsonMutableMembers): ApiResponse<Void>

    @Throws(XlException::class)
    fun validateAccountFields(jsonAccount: JsonAccountResponse): ApiResponse<Void>

    @Throws(XlException::class)
    fun validateAccounts(accounts: Accounts): ApiResponse<Accounts>

    /**
     * ME_PATH, ABTESTS_PATH and PASSWORD_PATH extend the plural /accounts prefix of ACCOUNTS_PATH.
     * ACCOUNT_PATH and the paths built on it use the singular /account, and the two spellings are
     * distinct strings.
     */
    companion object Constants {
        const val SUBSCRIPTIONS_PATH = "/subscriptions"
        const val ACCOUNT_PATH = "/account"
        const val ACCOUNTS_PATH = "/accounts"
        const val ME_PATH = "/accounts/me"
        const val SETTINGS_PATH = "/accounts/settings"
        const val ABTESTS_PATH = "/accounts/me/abtests"
        const val PASSWORD_PATH = "/accounts/me/password"
        const val VALIDATIONS_PATH = "/accounts/validations"
        const val AUTHENTICATION_PATH = "/account/authentication"
        const val OPTINS_PATH = "/accounts/optins"
        const val PASSWORD_RECOVERY_PATH = "/accounts/password_recovery"
        const val CONTACT_INFORMATION_PATH = "/account/contact_information"
        const val EMAIL_VALIDATION_REQUEST_PATH = "/account/email/validation_request"
        const val PROFILE_CAPTURE_PATH = "/account/profile_capture/complete"
        const val EXTERNAL_ID_PATH = "/account/externalid/google"
        // Unlike every entry above, these two values have no leading slash, so they are not paths
        // like the rest.
        const val MATCH_GROUP_OFFERS = "match_group_offers"
        const val MATCH_GROUP_REPORTING = "match_group_reporting"
    }
}
