/*
 * A serializable line and column pair; unknown uses -1 for both.
 */
package lookup.tracking

import java.io.Serializable

data class Position(
        val line: Int,
        val column: Int
) : Serializable {
    companion object {

        @JvmStatic
        val unknown = Position(-1, -1)

    }
}
