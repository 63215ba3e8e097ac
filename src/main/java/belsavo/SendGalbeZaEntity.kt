/*
 * Groups stock, messaging and pass flags with the other member; all four may be null.
 */
package belsavo

data class SendGalbeZaEntity(
    val galbeZaStock: Int?,
    val canWriteToOtherMember: Boolean?,
    val isEligibleForPass: Boolean?,
    val otherMember: GalbeZaMember?,
)
