/*
 * Declares a blocking call that also uses up quota, returning the response or throwing
 * XlException.
 */
package app.blockstore

import api.response.Response2
import net.jalvivia.android.api.xl.XlException

interface PutBlockAndConsumeQuota {

    @Throws(XlException::class)
    fun putBlockAndConsumeQuota(aboId: String): Response2<Void?>

}
