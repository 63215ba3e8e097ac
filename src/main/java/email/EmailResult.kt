package email

sealed class EmailResult {
    data class Error(val message: String) : EmailResult()
    data class Success(val email: String) : EmailResult()
}
