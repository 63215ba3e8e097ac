/*
 * Single callback through which a Throwable is reported as a failure.
 */
package members.list.ui

internal interface FailureCallback {

    fun onFailure(throwable: Throwable)
}
