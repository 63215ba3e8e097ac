package inbox.threads.parser

import app.subscriptions.RightChecker
import inbox.thread.InboxThreadRepository
import inbox.thread.ObteTro
import inbox.threads.store.ThreadsProvider
import net.jalvivia.android.inbox.threads.core.InboxThreadException
import net.jalvivia.android.inbox.threads.store.ThreadsStoreException
import remoteconfig.RemoteConfigProvider

class ObteTroRepository(
    private val store: ThreadsProvider,
    private val readReceiptRightChecker: RightChecker,
    private val remoteConfig: RemoteConfigProvider
) : InboxThreadRepository {
    override fun load(): ObteTro {
        try {
            // A null or false result from the right checker counts as no read-receipt right, so
            // the last-message read flags are then dropped from every thread.
            return store.get().parseThreads(
                readReceiptRightChecker.check() == true,
                remoteConfig
            )
        } catch (exception: ThreadsStoreException) {
            throw InboxThreadException(exception)
        }
    }
}
