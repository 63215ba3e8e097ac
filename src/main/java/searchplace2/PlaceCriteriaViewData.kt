/*
 * Holds the id and name of the place the user selected.
 */
package searchplace2

data class PlaceCriteriaViewData(
    val placeId: Int,
    val placeName: String
)
