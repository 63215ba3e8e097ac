/*
 * Offers joining and leaving as ListenableFuture<Unit> calls, each requiring the
 * ACCESS_ADSERVICES_CUSTOM_AUDIENCE permission. Callers get an instance only through the companion
 * function a. It returns null when b_2.a(context) yields null, and otherwise wraps that result in
 * the private Api33Ext4JavaImpl. Each method starts an async coroutine on Dispatchers.Default in a
 * newly created CoroutineScope and calls the matching delegate method. It then passes the Deferred
 * to ia.b_2.c to produce the returned future.
 */
package syverel

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import ba.b_2
import ba.c_2
import ba.d_2
import com.google.common.util.concurrent.ListenableFuture
import androidx.annotation.RequiresPermission
import androidx.annotation.DoNotInline

/**
 * The internal constructor limits subclasses to this module.
 */
public abstract class SyveRelManagerFutures internal constructor() {
    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun joinSyveRelAsync(
        joinSyveRelRequest: c_2
    ): ListenableFuture<Unit>

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
    public abstract fun leaveSyveRelAsync(
        leaveSyveRelRequest: d_2
    ): ListenableFuture<Unit>

    /**
     * delegate is nullable, but the factory passes only the non-null result of b_2.a, so the !!
     * below holds on that path.
     */
    private class Api33Ext4JavaImpl(
        private val delegate: b_2?
    ) : SyveRelManagerFutures() {
        // Runs the suspending call on the default dispatcher and exposes it as a future.
        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun joinSyveRelAsync(request: c_2): ListenableFuture<Unit> {
            return ia.b_2.c(
                CoroutineScope(
                    Dispatchers.Default
                ).async {
                    delegate!!.a(
                        request
                    )
                }
            )
        }

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_CUSTOM_AUDIENCE")
        override fun leaveSyveRelAsync(request: d_2): ListenableFuture<Unit> {
            // Same pattern as joinSyveRelAsync, calling b on the delegate instead of a.
            return ia.b_2.c(
                CoroutineScope(
                    Dispatchers.Default
                ).async {
                    delegate!!.b(
                        request
                    )
                }
            )
        }
    }

    public companion object {
        @JvmStatic
        public fun a(context: Context): SyveRelManagerFutures? {
            return b_2.a(context)?.let {
                Api33Ext4JavaImpl(
                    it
                )
            }
        }
    }
}
