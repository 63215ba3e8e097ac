/*
 * Builds the launch Intent with AudioService.buildIntent and later turns the returned Intent into
 * a Uri with AudioService.parseResult, using the Context remembered by a, so a must run before c.
 */
package ui.contract

import android.content.Context
import android.content.Intent
import android.net.Uri

open class PickImageContract : k0.a_2<Boolean, Uri?>() {

    var context: Context? = null

    override fun a(context: Context, input: Boolean): Intent {
        this.context = context
        return AudioService.buildIntent(
            context,
            context.getString(R.string.J),
            false,
            input
        )
    }

    /**
     * Clears the remembered context on every path, so a second c without a new a returns null.
     */
    override fun c(resultCode: Int, intent: Intent?): Uri? {

        context?.run {
            context = null
            return AudioService.parseResult(this, intent)
        }
        context = null
        return null

    }
}
