package app.blockstore

interface UnblockedIdsProvider {

    /**
     * Ids whose most recent recorded request is an unblock.
     */
    fun getUnblockedIds(): List<String>

}
