package previousprofile

/**
 * Hidden is used on error; Success carries whether payment is required.
 */
internal sealed class PreviousProfileState {
    object Hidden : PreviousProfileState()
    data class Success(val shouldPay: Boolean) : PreviousProfileState()
}
