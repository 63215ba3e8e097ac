/*
 * Declares removing the block on one id, returning the service response or throwing XlException.
 */
package app.blockstore

import api.response.Response2
import net.jalvivia.android.api.xl.XlException

interface DeleteBlock {

    @Throws(XlException::class)
    fun deleteBlock(aboId: String): Response2<Void?>

}
