/*
 * Contract for a listener that reports an integer kind and accepts kinds.
 */
package app.input

import app.annotation.ApiMarker

interface InputListener {

    @ApiMarker
    fun isAccepted(kind: Int): Boolean

    fun getKind(): Int

}
