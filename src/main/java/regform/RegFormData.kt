package regform

/**
 * Every required field must be set before this is called, or an IllegalArgumentException is
 * thrown. Only the promotional flag falls back to false, and regSurvey may stay null.
 */
fun RegFormViewModel.toRegformViewData() = RegformViewData(
    email = email.value ?: throw IllegalArgumentException("email should no be null"),
    nickname = nickname.value ?: throw IllegalArgumentException("nickname should no be null"),
    password = password.value ?: throw IllegalArgumentException("password should no be null"),
    placeId = placeId.value ?: throw IllegalArgumentException("placeId should no be null"),
    birthdate = birthdate.value?.formattedBirthdate
        ?: throw IllegalArgumentException("birthdate should no be null"),
    gender = (consent.value ?: throw IllegalArgumentException("genderMe should no be null")).genderCode(),
    search = genderSearch.value ?: throw IllegalArgumentException("genderOther should no be null"),
    isGroupPromotionalOffer = surveyAnswered.value ?: false,
    isOptinEnabled = optIn.value ?: throw IllegalArgumentException("optin value should no be null"),
    isCnilOptinEnabled = ageConfirmed.value
        ?: throw IllegalArgumentException("cnil optin value should no be null"),
    regSurvey = selectedAge.value,
)

/**
 * Maps true to "M" and false to "F", so a null source is rejected by the caller rather than here.
 */
fun Boolean.genderCode(): String = if (this) "M" else "F"
