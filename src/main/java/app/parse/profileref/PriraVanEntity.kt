package app.parse.profileref

/**
 * value is null when the member has no announce for this id.
 */
data class PriraVanEntity(
    val type: ThematicType,
    val value: String? = null,
    val id: Int
)
