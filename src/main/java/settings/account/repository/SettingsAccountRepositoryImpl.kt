/*
 * Assembles the account settings model from two blocking calls, members first and then the current
 * account, and merges their fields into one SettingsAccount. Every failure handled here surfaces
 * as SettingsAccountException. Only failures of the members call reach the caller with their own
 * message. Anything that fails after it arrives as "Parsing error" wrapping the specific
 * exception, because the outer inner catch takes every Throwable.
 */
package settings.account.repository

import api.endpoints.AccountApi
import gender.GenderParser
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.MembersService
import net.jalvivia.android.settings.account.core.SettingsAccountException
import pictures.PictureHelper
import remoteconfig.RemoteConfigProvider
import settings.account2.SettingsAccount
import settings.account2.SettingsAccountRepository

class SettingsAccountRepositoryImpl(
    private val membersService: MembersService,
    private val accountService: AccountApi,
    private val remoteConfig: RemoteConfigProvider,
    private val genderParser: GenderParser
) : SettingsAccountRepository {

    override fun getAccount(): SettingsAccount {
        try {
            val membersResponse = membersService.getMembers()
            if (membersResponse.isSuccessful) {
                try {
                    val members = membersResponse.body
                        ?: throw SettingsAccountException("Body is null", membersResponse.cause)
                    val response = try {
                        accountService.getMeAccount()
                    } catch (exception: XlException) {
                        throw SettingsAccountException("Network error", exception)
                    }
                    if (response.isSuccessful) {
                        try {
                            val body = response.body
                                ?: throw SettingsAccountException("Body is null", response.cause)
                            // A body whose jsonAccount is missing fails the same way as a missing
                            // body.
                            val account = body.jsonAccount ?: throw SettingsAccountException("empty account")
                            // Each failed requireNotNull throws IllegalArgumentException with its
                            // message. city falls back to an empty string, and mainPictureUrl is
                            // null unless some picture is flagged main; only the first such
                            // picture is used.
                            return SettingsAccount(
                                id = requireNotNull(members.members.aboId) { "aboId is required" },
                                nickname = requireNotNull(members.members.nickname) { "nickname is required" },
                                email = requireNotNull(account.email) { "email is required" },
                                emailValid = requireNotNull(account.emailValid) { "emailValid is required" },
                                gender = genderParser.parse(requireNotNull(members.members.gender) { "kvk is required" }),
                                isGenderChangeEligible = members.members.is_gender_change_eligible,
                                mainPictureUrl = members.members.pictures?.find { it.isMain }?.let { PictureHelper.toUrl(it) },
                                city = members.members.geo?.city?.name ?: "",
                                password = requireNotNull(account.password) { "password is required" },
                            )

                        } catch (throwable: Throwable) {
                            throw SettingsAccountException("Parsing error", throwable)
                        }
                    } else {
                        throw SettingsAccountException("Request not successful (${response.code})", response.cause)
                    }
                } catch (throwable: Throwable) {
                    throw SettingsAccountException("Parsing error", throwable)
                }
            } else {
                throw SettingsAccountException("Request not successful (${membersResponse.code})", membersResponse.cause)
            }
        } catch (exception: XlException) {
            throw SettingsAccountException("Network error", exception)
        }
    }

}
