/*
 * Places an event either in a named city or in the shared UnknownGathering object.
 */
package zalviza

sealed class Gathering {

    data class CityGathering(
        val city: String
    ) : Gathering()

    object UnknownGathering : Gathering()
}
