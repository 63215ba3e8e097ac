package app.blockstore

/**
 * A store of block and unblock requests sent to a remote service, which can be observed and invalidated.
 */
interface BlockStore : PutBlock, DeleteBlock, BlockedIdsProvider, Invalidatable, ObservableStore, UnblockedIdsProvider, PutBlockAndConsumeQuota
