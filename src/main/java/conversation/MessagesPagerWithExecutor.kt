package conversation

import java.util.concurrent.ExecutorService
import messages.store.MessagesPager

/**
 * Loads the next page of the wrapped pager on the given executor, so callers on the main thread
 * never wait for the network; hasNext answers at once.
 */
class MessagesPagerWithExecutor(
    private val executor: ExecutorService,
    private val pager: MessagesPager
) : MessagesPager {

    override fun loadNextPage() {
        executor.execute { pager.loadNextPage() }
    }

    override fun hasNext(): Boolean = pager.hasNext()
}
