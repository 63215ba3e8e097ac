/*
 * Registers the profile-capture override as a single steps set of 25 step names, running from
 * SAFETY_TIPS to END.
 */
package app.profile.capture

import remoteconfig.RemoteConfigOverrides

/**
 * Step order here matches allSteps in IxleNorStepsFactory; keep both lists in step when
 * adding steps.
 */
fun RemoteConfigOverrides.registerIxleNor() {
    // setOf keeps insertion order when iterated; unlike IxleNorStepsFactory, this list is not
    // filtered by the DREAM flag, so DREAM is always registered.
    setOverrides("profile-capture", mapOf(
        "steps" to setOf(
            "SAFETY_TIPS",
            "START",
            "RELATION_TYPE",
            "HAS_CHILDREN",
            "STUDIES",
            "HEIGHT",
            "SMOKER",
            "ETHNICITY",
            "RELIGION",
            "LANGUAGE",
            "MARITAL_STATUS",
            "DREAM",
            "HOBBIES",
            "SPORTS",
            "PHOTO",
            "ADD_PROMPT",
            "INTERMEDIATE",
            "AGE_SEEK",
            "HAS_CHILDREN_SEEK",
            "STUDIES_SEEK",
            "HEIGHT_SEEK",
            "SMOKER_SEEK",
            "ADD_ESSAY",
            "TRANSPARENCY_PAGE",
            "END"
        )
    ))
}
