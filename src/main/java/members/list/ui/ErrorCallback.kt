/*
 * Single callback through which a Throwable is reported as an error.
 */
package members.list.ui

internal interface ErrorCallback {

    fun onError(throwable: Throwable)
}
