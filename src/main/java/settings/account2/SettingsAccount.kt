/*
 * Value object with the account fields handed to the settings view; only mainPictureUrl may be
 * null.
 */
package settings.account2

import gender.Gender

data class SettingsAccount(
    val id: String,
    val nickname: String,
    val email: String,
    val emailValid: Boolean,
    val gender: Gender,
    val isGenderChangeEligible: Boolean,
    val mainPictureUrl: String?,
    val city: String,
    val password: String
)
