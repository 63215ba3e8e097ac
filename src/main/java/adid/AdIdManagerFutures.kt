package adid

import android.content.Context
import ax.g1_2
import ax.k_2
import ax.q0_2
import com.google.common.util.concurrent.z0_2
import module.marker.b_2
import l0.a1_2
import l0.u_2
import x9.a_2
import x9.c_2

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
            val manager = c_2.a(context)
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
        private val mAdIdManager: c_2
    ) : AdIdManagerFutures() {
        @a1_2("android.permission.ACCESS_ADSERVICES_AD_ID")
        @u_2
        override fun getAdIdAsync(): z0_2<a_2> {
            // The call runs on a dispatcher derived from g1_2.a(), not on the caller's thread.
            val dispatcher = q0_2.a(g1_2.a())
            // The future completes with the ad id result, or fails if mAdIdManager.a() throws.
            return b_2.c(k_2.b(dispatcher) {
                mAdIdManager.a()
            })
        }

    }

    /** Fetches the AdId of the connected device.  */
    @a1_2("android.permission.ACCESS_ADSERVICES_AD_ID")
    abstract fun getAdIdAsync(): z0_2<a_2>
}
