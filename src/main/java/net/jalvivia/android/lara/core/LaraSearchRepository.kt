/*
 * Declares a search taking string parameters and returning an optional string, failing with its
 * own nested exception.
 */
package net.jalvivia.android.lara.core

interface LaraSearchRepository {
    @Throws(RepositoryException::class)
    fun search(params: Map<String, String>): String?

    class RepositoryException(
        message: String? = null,
        cause: Throwable? = null
    ) : Throwable(message, cause)
}
