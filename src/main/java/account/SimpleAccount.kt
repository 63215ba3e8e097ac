package account

import gender.Gender
import gender.Gender.FEMALE
import gender.Gender.MALE
import gender.Gender.UNKNOWN

/**
 * kvkRefLists defaults to MF, the same code the gateway falls back to.
 */
data class SimpleAccount(
    val aboId: Int,
    val nickname: String,
    val gender: Gender,
    val genderSearch: List<Gender> = emptyList(),
    @Deprecated(message = "should be removed when using new reflist API")
    val kvkRefLists: String = "MF"
) {

    /**
     * In case of no given gender search, unknown should be the default
     */
    @Deprecated(message = "should not be used after bixesuality ended")
    val firstGenderSearch: Gender = if (genderSearch.isNotEmpty()) {
        // Computed once at construction; only the first entry of genderSearch is used.
        genderSearch.first()
    } else {
        UNKNOWN
    }

    /**
     * @see [gender] to access fields
     */
    @Deprecated(
        message = "should not be used",
        replaceWith = ReplaceWith("gender")
    )
    /**
     * These flags compare exactly, so an UNKNOWN gender makes both isFemale and isMale false.
     */
    val isFemale: Boolean
        get() = gender == FEMALE

    /**
     * @see [isMale]
     *
     * @see [firstGenderSearch] to access fields
     */
    @Deprecated(
        message = "should not be used",
        replaceWith = ReplaceWith("firstGenderSearch")
    )
    /**
     * Both first-gender flags are false when genderSearch is empty, because firstGenderSearch is
     * then UNKNOWN.
     */
    val isFirstGenderFemale: Boolean
        get() = firstGenderSearch == FEMALE

    /**
     * @see [isFirstGenderFemale]
     *
     * @see [firstGenderSearch] to access fields
     */
    @Deprecated(
        message = "should not be used",
        replaceWith = ReplaceWith("firstGenderSearch")
    )
    val isFirstGenderMale: Boolean
        get() = firstGenderSearch == MALE

    /**
     * @see [gender] to access fields
     */
    @Deprecated(
        message = "should not be used",
        replaceWith = ReplaceWith("gender")
    )
    val isMale: Boolean
        get() = gender == MALE

}
