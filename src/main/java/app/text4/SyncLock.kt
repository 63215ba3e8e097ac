package app.text4

/**
 * A plain monitor object; withLock synchronizes on it.
 */
class SyncLock
