/*
 * Records and queries, for each string key, whether an interval was already seen.
 */
package app.survey.irl

interface IntervalSeenStore {
    fun isSeen(intervalKey: String): Boolean
    fun markSeen(intervalKey: String)
}
