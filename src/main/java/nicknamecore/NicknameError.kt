package nicknamecore

typealias NicknameError = nicknameerror.NicknameErrorCode
