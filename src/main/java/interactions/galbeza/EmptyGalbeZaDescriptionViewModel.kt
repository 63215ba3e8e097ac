/*
 * Resolves which of two description strings to show from an eligibility check for "pass", run off
 * the caller's context on the injected ioContext, then hands the text to a callback. Callers call
 * load and receive the string asynchronously.
 */
package interactions.galbeza

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import eligibility.EligibilityChecker
import interactions.R
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EmptyGalbeZaDescriptionViewModel(
    private val ioContext: CoroutineContext,
    private val eligibilityChecker: EligibilityChecker,
    private val resources: Resources
) : ViewModel() {

    fun load(display: (String) -> Unit) {
        viewModelScope.launch {
            val shouldAdvertiseNoNeedForPass = withContext(ioContext) {
                // A null result from the checker is treated as not eligible, so the default
                // description is chosen.
                eligibilityChecker.isEligible("pass") ?: false
            }

            val stringForEligibility = if (shouldAdvertiseNoNeedForPass) {
                R.string.empty_galbeza_no_pass_needed_description
            } else {
                R.string.empty_galbeza_description
            }
            // Runs back on viewModelScope's dispatcher after withContext returns; if the view
            // model is cleared first, the coroutine is cancelled and display is never called.
            display(resources.getString(stringForEligibility))
        }
    }
}
