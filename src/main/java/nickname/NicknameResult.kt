package nickname

sealed class NicknameResult {
    data class Error(val message: String) : NicknameResult()
    data class Success(val nickname: String) : NicknameResult()
}
