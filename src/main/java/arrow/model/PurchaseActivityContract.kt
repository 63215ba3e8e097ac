/*
 * Carries a purchase result between activities. The caller's intent is launched unchanged.
 * createResultIntent stores ArrowResultMapper's code under resultKey and optional info under
 * infoKey. parseResult reads those same keys and maps them back to a PurchaseOutcome.
 */
package arrow.model

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import logging.Logger

class PurchaseActivityContract : ActivityResultContract<Intent, PurchaseOutcome>() {

    override fun createIntent(context: Context, input: Intent): Intent {
        return input
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PurchaseOutcome {
        // If the intent, its extras or the key is missing, the code falls back to 0.
        val arrowErrorCode = intent?.extras?.getInt(resultKey, 0) ?: 0
        val arrowPurchaseInfo = intent?.extras?.getParcelable<ArrowPurchaseInfo>(infoKey)

        return ArrowResultMapper().toResult(arrowErrorCode, arrowPurchaseInfo)
    }

    companion object {
        const val resultKey = "result"
        const val infoKey = "info"

        internal fun createResultIntent(error: PurchaseState, info: ArrowPurchaseInfo?): Intent {
            val intent = Intent()

            val code = ArrowResultMapper().toCode(error)
            Logger.tag("Result")
                .log("ArrowErrorMapper code = $code")

            intent.putExtra(resultKey, code)
            // When info is null the extra is not written, so parseResult reads null info.
            info?.let {
                intent.putExtra(infoKey, it)
            }

            return intent
        }
    }
}
