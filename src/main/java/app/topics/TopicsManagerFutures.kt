/*
 * Exposes a topics request as a ListenableFuture. The companion's a(context) wraps the object from
 * d_2.a(context) in Api33Ext4JavaImpl, or returns null when that lookup gives null, and the
 * implementation runs each request in a coroutine.
 */
package app.topics

import android.content.Context
import androidx.annotation.DoNotInline
import androidx.annotation.RequiresPermission
import kotlinx.coroutines.Dispatchers
import com.google.common.util.concurrent.ListenableFuture
import module.marker.c
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import ma.a_2
import ma.b_2
import ma.d_2

abstract class TopicsManagerFutures {

    companion object {
        /**
         * Returns an implementation backed by the topics manager, or null when none is available.
         */
        @JvmStatic
        fun a(context: Context): TopicsManagerFutures? {
            val mTopicsManager = d_2.a(context)
            return if (mTopicsManager != null) {
                Api33Ext4JavaImpl(mTopicsManager)
            } else null
        }
    }

    @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
    abstract fun getTopicsAsync(
        request: a_2
    ): ListenableFuture<b_2>

    class Api33Ext4JavaImpl(
        private val mTopicsManager: d_2,
    ) : TopicsManagerFutures() {

        @DoNotInline
        @RequiresPermission("android.permission.ACCESS_ADSERVICES_TOPICS")
        override fun getTopicsAsync(request: a_2): ListenableFuture<b_2> =
            CoroutineScope(Dispatchers.Default).async {
                mTopicsManager.a(request)
            }.c()
    }

}
