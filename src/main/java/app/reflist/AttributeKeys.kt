/*
 * Turns each ProfileCriteria constant into the fixed string key under which that criterion is
 * stored, with one branch per constant. The keys are spelled out rather than built from the
 * constant names, so renaming a constant leaves its stored key unchanged.
 */
package app.reflist

import profile.criteria.ProfileCriteria

/**
 * Returns the key under which this criteria is stored.
 */
fun ProfileCriteria.toApiKey(): String {
    // This when is an expression with no else branch, so it must cover every ProfileCriteria
    // value, and a newly added constant will not compile until it gets a key here.
    return when (this) {
        // Each key is the constant name in lowercase, e.g. HAIR_COLOR gives hair_color.
        ProfileCriteria.RELATION_TYPE -> "relation_type"
        ProfileCriteria.ATTRACTION -> "attraction"
        ProfileCriteria.CHILDREN_WISH -> "children_wish"
        ProfileCriteria.WEIGHT -> "weight"
        ProfileCriteria.EYES -> "eyes"
        ProfileCriteria.HAIR_COLOR -> "hair_color"
        ProfileCriteria.HAIR_STYLE -> "hair_style"
        ProfileCriteria.HEIGHT -> "height"
        ProfileCriteria.IMPERFECTION -> "imperfection"
        ProfileCriteria.ETHNICITY -> "ethnicity"
        ProfileCriteria.FOOD_HABIT -> "food_habit"
        ProfileCriteria.HAS_CHILDREN -> "has_children"
        ProfileCriteria.INCOME -> "income"
        ProfileCriteria.LANGUAGE -> "language"
        ProfileCriteria.LIVE_WITH -> "live_with"
        ProfileCriteria.LIVING_STYLE -> "living_style"
        ProfileCriteria.MARITAL_STATUS -> "marital_status"
        ProfileCriteria.MARRIAGE -> "marriage"
        ProfileCriteria.NATIONALITY -> "nationality"
        ProfileCriteria.JOB -> "job"
        ProfileCriteria.PET -> "pet"
        ProfileCriteria.GENDER_IDENTITY -> "gender_identity"
        ProfileCriteria.ROMANTIC -> "romantic"
        ProfileCriteria.RELIGION -> "religion"
        ProfileCriteria.RELIGION_BEHAVIOUR -> "religion_behaviour"
        ProfileCriteria.SMOKER -> "smoker"
        ProfileCriteria.STUDIES -> "studies"
        ProfileCriteria.TEMPER -> "temper"
        ProfileCriteria.HOBBIES -> "hobbies"
        ProfileCriteria.LEISURE -> "leisure"
        ProfileCriteria.MOVIE -> "movie"
        ProfileCriteria.MUSIC -> "music"
        ProfileCriteria.SPORTS -> "sports"
        ProfileCriteria.AGE -> "age"
    }
}
