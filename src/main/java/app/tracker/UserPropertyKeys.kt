package app.tracker

/**
 * Keys and values of user properties.
 */
object UserPropertyKeys {

    /**
     * Indicates whether the user has a pass or not.
     */
    const val HAS_PASS_KEY = "has_pass"

    /**
     * This is the User Id of the current user.
     */
    const val USER_ID_KEY = "user_id"

    /**
     * This is the age of the current user.
     */
    const val USER_AGE_KEY = "user_age"

    /**
     * This is the age range of the current user.
     */
    const val AGE_RANGE_KEY = "age_range"

    /**
     * This is the city of the current user.
     */
    const val USER_CITY_KEY = "user_city"

    /**
     * This is the Customer Id of the current user.
     */
    const val CUSTOMER_ID_KEY = "customer_id"

    /**
     * Gender of the current user.
     */
    const val USER_GENDER_KEY = "user_gender"

    /**
     * Searched gender of the current user.
     */
    const val USER_GENDER_SEARCH_KEY = "user_gender_search"

    /**
     * This is the marital status of the current user.
     */
    const val USER_MARITAL_STATUS_KEY = "user_maritalStatus"

    /**
     * This is the photo status of the current user.
     */
    const val USER_PHOTO_STATUS_KEY = "user_photoStatus"

    /**
     * This is the relationship type of the current user.
     */
    const val USER_RELATIONSHIP_TYPE_KEY = "user_relationshipType"

    /**
     * This is the type of the current user.
     */
    const val USER_TYPE_KEY = "user_type"

    /**
     * Values stored under the user property keys above. REG and SUB are the user type values; YES
     * and NO are the boolean-style answers.
     */
    const val REG_VALUE = "REG"

    const val SUB_VALUE = "SUB"

    const val YES_VALUE = "YES"

    const val NO_VALUE = "NO"
}
