/*
 * Supplies the ordered question criteria, 17 in all, and a separate list of 9 criteria marked
 * mandatory.
 */
package app.profile.capture

import profile.criteria.ProfileCriteria
import profile.criteria.ProfileQuestionCriteriaProvider

class ProfileQuestionGroupsProvider: ProfileQuestionCriteriaProvider {

    /**
     * Built anew on every call, so callers may modify the returned ArrayList without touching
     * later results.
     */
    override fun criteria(): ArrayList<ProfileCriteria> = arrayListOf(
        ProfileCriteria.MARITAL_STATUS,
        ProfileCriteria.LIVE_WITH,
        ProfileCriteria.HAS_CHILDREN,
        ProfileCriteria.ETHNICITY,
        ProfileCriteria.NATIONALITY,
        ProfileCriteria.STUDIES,
        ProfileCriteria.LANGUAGE,
        ProfileCriteria.SMOKER,
        ProfileCriteria.HEIGHT,
        ProfileCriteria.WEIGHT,
        ProfileCriteria.HAIR_COLOR,
        ProfileCriteria.HAIR_STYLE,
        ProfileCriteria.EYES,
        ProfileCriteria.ATTRACTION,
        ProfileCriteria.TEMPER,
        ProfileCriteria.HOBBIES,
        ProfileCriteria.SPORTS,
    )

    /**
     * Kept as its own literal list rather than filtered from criteria(), so a change to one list
     * is not reflected in the other.
     */
    override fun mandatoryCriteria(): ArrayList<ProfileCriteria> = arrayListOf(
        ProfileCriteria.HAS_CHILDREN,
        ProfileCriteria.ETHNICITY,
        ProfileCriteria.STUDIES,
        ProfileCriteria.LANGUAGE,
        ProfileCriteria.SMOKER,
        ProfileCriteria.HEIGHT,
        ProfileCriteria.HOBBIES,
        ProfileCriteria.SPORTS,
        ProfileCriteria.RELIGION,
    )
}
