/*
 * Holds query parameter names, separator strings, a default page number and a default page size
 * for API requests.
 */
package api.response

import paging.PageSize

interface ApiConstants {
    companion object {
        const val DEFAULT_PAGE = 1
        const val EMPTY = ""
        const val SPACE = " "
        const val SLASH = "/"
        const val COMMA = ","

        const val PAGE = "page"
        const val PER_PAGE = "per_page"
        const val DIRECTION = "direction"

        val defaultPageSize = PageSize.TWENTY
    }
}
