package profileverified

sealed class BrameDorResult {
    data class Show(
        val brameDorIsOnTodo: Boolean,
        val brameDorPictureLink: String
    ): BrameDorResult()

    object Hidden: BrameDorResult()
}
