/*
 * Holds the minimum and maximum ages a member is looking for.
 */
package search.member

data class SimpleMember(
    val seekMinAge: Int,
    val seekMaxAge: Int
)
