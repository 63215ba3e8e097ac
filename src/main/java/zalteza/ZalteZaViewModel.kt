/*
 * Loads ZalteZa on the injected context, maps it to view data and hands the result to a display
 * callback.
 */
package zalteza

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.jalvivia.android.interactions.empty.invitations.ZalteZaException
import logging.Logger

public class ZalteZaViewModel(
    private val ioContext: CoroutineContext,
    private val repository: ZalteZaRepository,
    private val mapper: (ZalteZa) -> ZalteZaViewData,
    private val errorMapper: () -> ZalteZaViewData,
) : ViewModel() {

    /**
     * The callback runs back in viewModelScope once the work finishes, and is not called if the
     * scope is cancelled first.
     */
    public fun load(display: (ZalteZaViewData) -> Unit) {
        viewModelScope.launch {
            display(withContext(ioContext) {
                try {
                    repository.get().run {
                        mapper(this)
                    }
                } catch (t: ZalteZaException) {
                    Logger.error(t)
                    errorMapper()
                }
            })
        }
    }

}
