/*
 * Answers whether alternative billing may be offered. It reads the cached setting inside load,
 * together with the I/O context, and reports the Boolean to onResult.
 */
package payment.navigation

import androidx.lifecycle.ViewModel
import app.cache.Cache
import viewmodel.load
import kotlin.coroutines.CoroutineContext
import net.jalvivia.android.api.xl.models.apixl.JsonAlternativeBilling

class AlternativeBillingViewModel(
    private val ioContext: CoroutineContext,
    private val cache: Cache<JsonAlternativeBilling>,
) : ViewModel() {

    fun isAlternativeBillingAvailable(onResult: (Boolean) -> Unit) {
        load(this, ioContext, onResult) {
            val value = cache.getValue()
            (value == null) || value.isAllow
        }
    }

}
