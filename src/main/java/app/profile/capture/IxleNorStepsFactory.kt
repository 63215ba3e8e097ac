/*
 * Produces the ordered set of profile capture steps, dropping DREAM unless the
 * live_24_dream_matching_senior flag reads true.
 */
package app.profile.capture

import remoteconfig.RemoteConfigProvider
import steps.StepsProvider

class IxleNorStepsFactory(private val remoteConfig: RemoteConfigProvider) : StepsProvider {

    override fun steps(): Set<String> {
        // Rebuilt on every call, as is the flag read below, so the result tracks the current
        // remote config.
        val allSteps = setOf(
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

        // Anything but true, including a missing key, disables the DREAM step.
        val isDreamEnabled = remoteConfig.getNamespace("feature-flip")
            .getBoolean("live_24_dream_matching_senior") == true

        // filter yields a list, so toSet rebuilds an order-preserving set; with the flag off, the
        // 25 steps become 24 and HOBBIES follows MARITAL_STATUS.
        return allSteps.filter { step ->
            if (step == "DREAM") isDreamEnabled else true
        }.toSet()
    }
}
