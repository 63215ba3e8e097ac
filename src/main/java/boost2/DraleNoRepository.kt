package boost2

import net.jalvivia.android.me.boost.get.core.DraleNoException

interface DraleNoRepository {
    /**
     * Failures to fetch are reported by throwing DraleNoException, never by returning null.
     */
    @Throws(DraleNoException::class)
    fun getDraleNo(): DraleNo
}
