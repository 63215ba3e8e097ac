/*
 * Seven affinity step keys, shared by the affinity-capture steps override and
 * AffinityStepsProvider; keys() builds a new set each call.
 */
package app.profile.capture

import remoteconfig.RemoteConfigOverrides

fun keys(): Set<String> {
    return setOf(
        "MORNING_HABIT",
        "AFTERWORK_HABIT",
        "SPARE_TIME",
        "FIRST_DATE",
        "HOLIDAYS_PLANS",
        "LOTO",
        "CRUSH"
    )
}

fun RemoteConfigOverrides.registerPeldaNia() {
    setOverrides("affinity-capture", mapOf("steps" to keys()))
}
