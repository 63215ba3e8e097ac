/*
 * Counts displays; the default increment treats a null count as zero.
 */
package incognito

internal interface DisplayCounter {
    var incognitoDisplayCount: Int?

    fun incrementDisplayCount() {
        val count = incognitoDisplayCount ?: 0
        incognitoDisplayCount = count + 1
    }
}
