/*
 * Models a work outcome as one of two singletons, Success or Failure.
 */
package app.work.result

sealed class WorkResult {

    object Success : WorkResult()

    object Failure : WorkResult()

}
