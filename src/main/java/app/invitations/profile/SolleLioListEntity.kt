package app.invitations.profile

/**
 * Data of the profile invitations list
 */
data class SolleLioListEntity(
    val count: Int,
    val firstDorvaZa: DorvaZaEntity
)
