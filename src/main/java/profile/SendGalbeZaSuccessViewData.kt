package profile

/**
 * Holds the name, the optional image and the Int placeholder used for a success display.
 */
data class SendGalbeZaSuccessViewData(
    val name: String,
    val image: String?,
    val placeholder: Int
)
