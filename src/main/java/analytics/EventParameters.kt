package analytics

import android.os.Bundle

/**
 * Parameter bundles for analytics events.
 */
object EventParameters {
    @JvmStatic
    fun empty(): Bundle = Bundle()
}
