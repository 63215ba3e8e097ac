/*
 * Stores and reads the id of the last incognito reported as expired.
 */
package incognito.expired

interface ExpiredLayerState {
    fun saveLastExpiredId(expiredId: Int)
    fun getLastExpiredId(): Int
}
