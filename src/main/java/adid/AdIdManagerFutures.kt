package adid

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import com.google.common.util.concurrent.ListenableFuture
import androidx.privacysandbox.ads.adservices.java.internal.asListenableFuture
import androidx.annotation.RequiresPermission
import androidx.annotation.DoNotInline
import androidx.privacysandbox.ads.adservices.adid.AdId
import androidx.privacysandbox.ads.adservices.adid.AdIdManager

/**
 * AdIdManagerFutures helper class.
 *
 * Exposes the ad id of the ad id manager as a future.
 */
abstract class AdIdManagerFutures internal constructor() {
    /**
     * Returns an instance of {@link AdIdManagerFutures} from a context.
     *
     * <p>Returns null when no ad id manager can be obtained for the context.
     *
     * @param context context wrapper
     */
    companion object {
        /**
         * Yields null rather than throwing when the manager is unavailable for this context.
         */
        @JvmStatic
        fun a(context: Context): AdIdManagerFutures? {
            val manager = AdIdManager.obtain(context)
            return if (manager != null) {
                Api33Ext4JavaImpl(manager)
            } else {
                null
            }
        }


    }

    /**
     * Wraps the manager's suspend call as a future, so Java callers need no coroutines.
     */
    class Api33Ext4JavaImpl(
        private val mAdIdManager: AdIdManager
    ) : AdIdManagerFutures() {
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
        @DoNotInline
        override fun getAdIdAsync(): ListenableFuture<AdId> {
            // The call runs on a dispatcher derived from Dispatchers.Default, not on the caller's thread.
            val dispatcher = CoroutineScope(Dispatchers.Default)
            // The future completes with the ad id result, or fails if mAdIdManager.getAdId() throws.
            return dispatcher.async {
                mAdIdManager.getAdId()
            }.asListenableFuture()
        }

    }

    /** Fetches the AdId of the connected device.  */
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): ListenableFuture<AdId>
}
