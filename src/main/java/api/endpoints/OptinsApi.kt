/*
 * Declares one call that posts JsonOptins and returns a Void response. No path constant is kept in
 * this interface.
 */
package api.endpoints

import api.response.Response2
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.apixl.tracking.privacy.JsonOptins

interface OptinsApi {
    @Throws(XlException::class)
    fun postOptins(optins: JsonOptins): Response2<Void>
}
