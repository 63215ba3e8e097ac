package nicknamecore

interface NicknameRepository {
    /** Returns for an accepted nickname; signals any rejection by throwing. */
    fun validateNickname(nickname: String)
}
