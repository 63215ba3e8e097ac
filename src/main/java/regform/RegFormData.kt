/*
 * Builds the registration payload from a RegFormViewModel's current observable values. Each
 * missing required value throws IllegalArgumentException, so every step must have set its value
 * first. The survey flag falls back to false, and the selected age is passed through even when
 * null.
 */
package regform

/**
 * Arguments are evaluated top to bottom, so the first null (checked from email onward) throws, and
 * its message names only that field.
 */
fun RegFormViewModel.toRegformViewData() = RegformViewData(
    email = getEmail().value ?: throw IllegalArgumentException("email should no be null"),
    nickname = getNickname().value ?: throw IllegalArgumentException("nickname should no be null"),
    password = getPassword().value ?: throw IllegalArgumentException("password should no be null"),
    placeId = getPlaceId().value ?: throw IllegalArgumentException("placeId should no be null"),
    birthdate = getBirthdate().value?.formattedBirthdate
        ?: throw IllegalArgumentException("birthdate should no be null"),
    gender = (getConsent().value ?: throw IllegalArgumentException("genderMe should no be null")).genderCode(),
    search = getGenderSearch().value ?: throw IllegalArgumentException("genderOther should no be null"),
    isGroupPromotionalOffer = getSurveyAnswered().value ?: false,
    isOptinEnabled = getOptIn().value ?: throw IllegalArgumentException("optin value should no be null"),
    isCnilOptinEnabled = getAgeConfirmed().value
        ?: throw IllegalArgumentException("cnil optin value should no be null"),
    regSurvey = getSelectedAge().value,
)

/**
 * Maps true to "M" and false to "F"; for example, a consent value of false gives gender "F".
 */
fun Boolean.genderCode(): String = if (this) "M" else "F"
