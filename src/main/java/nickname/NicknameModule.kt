package nickname

import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import api.endpoints.AccountApi
import logging.Logger
import net.jalvivia.android.reg.form.R
import net.jalvivia.android.reg.form.name.core.NicknameFormatException
import nicknameerror.NicknameErrorCode
import kotlin.coroutines.CoroutineContext

class NicknameModule(accountService: AccountApi, resources: Resources, coroutineContext: CoroutineContext) {

    val viewModel = NicknameViewModel(
        NicknameRepositoryImpl(accountService),
        { error -> resources.getString(messageOf(error)) },
        MutableLiveData(),
        coroutineContext
    )

    private fun messageOf(error: Throwable): Int {
        if (error !is NicknameFormatException) {
            Logger.error(error)
            return R.string.regform_error_occurred
        }
        return when (error.errorCode) {
            NicknameErrorCode.NOT_BLANK -> R.string.nickname_error_not_blank
            NicknameErrorCode.FORBIDDEN_NUMBERS -> R.string.nickname_error_forbidden_numbers
            NicknameErrorCode.BAD_FORMAT -> R.string.nickname_error_bad_format
            NicknameErrorCode.BAD_LENGTH -> R.string.nickname_error_bad_length
            NicknameErrorCode.CONTAINS_SPACES -> R.string.nickname_error_contains_spaces
            NicknameErrorCode.TOO_MANY_SPACES -> R.string.nickname_error_too_many_spaces
            NicknameErrorCode.INVALID_FIRST_CHAR -> R.string.nickname_error_invalid_first_char
            NicknameErrorCode.INVALID_CHARS -> R.string.nickname_error_invalid_chars
            NicknameErrorCode.INVALID_WORDS -> R.string.nickname_error_invalid_words
            NicknameErrorCode.START_LOWERCASE -> R.string.nickname_error_start_lowercase
            NicknameErrorCode.OTHER -> R.string.regform_error_occurred
        }
    }
}
