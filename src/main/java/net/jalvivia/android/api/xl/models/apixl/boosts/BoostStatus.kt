package net.jalvivia.android.api.xl.models.apixl.boosts

/**
 * The boost states the boosts endpoint filters on, sent as the "status" query parameter.
 */
enum class BoostStatus(val value: String) {
    ALL("all"),
    CREATED("created"),
    STARTED("started"),
    ENDED("ended")
}
