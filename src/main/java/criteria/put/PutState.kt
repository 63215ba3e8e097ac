/*
 * Outcome passed to the put callback, either Success or Failure, with no data.
 */
package criteria.put

sealed class PutState {

    object Success : PutState()
    object Failure : PutState()

}
