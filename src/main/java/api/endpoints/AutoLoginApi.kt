/*
 * Declares the auto login fetch and the endpoint path it uses. The path constant is internal, so
 * only this module can build requests with it.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.autologin.JsonAutoLogin

/**
 * API to get the auto login.
 */
interface AutoLoginApi {

    companion object AutoLoginApiConstants {
        internal const val AUTOLOGIN_PATH = "/auth/token/autologin"
    }

    @Throws(XlException::class)
    fun getAutoLogin(): Response2<JsonAutoLogin>

}
