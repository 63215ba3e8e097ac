/*
 * Turns a coroutine call into a ListenableFuture. create builds VelvoTorFuturesImpl only when
 * b_2.a returns non-null for the context. Each getVelvoTorAsync call runs velvoTorManager.a() on
 * Dispatchers.Default and returns c applied to the resulting Deferred.
 */
package app.velvotor

import android.content.Context
import com.google.common.util.concurrent.ListenableFuture
import module.marker.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import androidx.annotation.DoNotInline
import z9.a_2
import z9.b_2

abstract class VelvoTorFutures {

    companion object {
        @JvmStatic
        fun create(context: Context): VelvoTorFutures? {
            // Null when no client is available for this context; callers then get no
            // VelvoTorFutures at all.
            val velvoTorClient = b_2.a(context)
            return velvoTorClient?.let { VelvoTorFuturesImpl(it) }
        }
    }

    abstract fun getVelvoTorAsync(): ListenableFuture<a_2>


    class VelvoTorFuturesImpl(private val velvoTorManager: b_2) : VelvoTorFutures() {
        @DoNotInline
        override fun getVelvoTorAsync(): ListenableFuture<a_2> {
            // Each call launches a new coroutine in its own fresh scope, so calls never share or
            // reuse a result.
            val velvoTor = CoroutineScope(Dispatchers.Default).async {
                velvoTorManager.a()
            }

            return velvoTor.c()
        }
    }
}
