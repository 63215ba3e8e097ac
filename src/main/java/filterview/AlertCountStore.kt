/*
 * Holds one integer count that callers can read and overwrite.
 */
package filterview

interface AlertCountStore {

  var count: Int
}
