/*
 * Declares blocking one id, returning the service response or throwing XlException.
 */
package app.blockstore

import api.response.Response2
import net.jalvivia.android.api.xl.XlException

interface PutBlock {

    @Throws(XlException::class)
    fun putBlock(aboId: String): Response2<Void?>

}
