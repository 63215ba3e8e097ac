package birthdate

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.birthdate.BirthdateResult
import app.registration.birthdate.BirthdateConstants
import birthdatecore.BirthdatePresenter
import kotlinx.coroutines.launch
import java.time.LocalDate
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle
import kotlin.coroutines.CoroutineContext

class BirthdateRegformViewModel(
    private val repository: BirthdateRegformRepository,
    private val presenter: BirthdatePresenter,
    val liveData: LiveData<BirthdateResult>,
    private val coroutineContext: CoroutineContext
) : ViewModel() {

    /**
     * [simpleBirthdate] is what the member typed (DATE_PATTERN); the result carries it as the
     * ISO date-time the server and the presenter read.
     */
    fun validate(simpleBirthdate: String) {
        viewModelScope.launch(coroutineContext) {
            val birthdate = try {
                LocalDate.parse(simpleBirthdate, inputFormat).atStartOfDay(ZoneOffset.UTC)
                    .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            } catch (e: DateTimeParseException) {
                presenter.onError(e)
                return@launch
            }
            try {
                if (repository.isValid(birthdate)) presenter.onSuccess(birthdate) else presenter.onInvalid(birthdate)
            } catch (e: Exception) {
                presenter.onError(e)
            }
        }
    }

    private companion object {
        val inputFormat: DateTimeFormatter =
            DateTimeFormatter.ofPattern(BirthdateConstants.DATE_PATTERN).withResolverStyle(ResolverStyle.STRICT)
    }
}
