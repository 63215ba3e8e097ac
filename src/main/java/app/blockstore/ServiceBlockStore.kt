/*
 * Keeps an in-memory, append-only history of block and unblock requests and forwards each one to
 * an InteractionsService. Each put or delete first records a PENDING entry, then calls the
 * service, then records a DONE or ERROR entry. Observers run whenever the history changes. The
 * blocked and unblocked queries judge each id only by its newest entry, and invalidate clears the
 * whole history.
 */
package app.blockstore

import api.response.Response2
import java.time.Clock
import java.time.Instant
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.services.InteractionsService

class ServiceBlockStore (
        private val service: InteractionsService,
        private val clock: Clock) : BlockStore {

    data class UnblockRequest (
            override val aboId: String,
            override val date: Instant,
            override val state: Request.State) : Request

    /**
     * isPolaris is true only for entries created through putBlockAndConsumeQuota.
     */
    data class BlockRequest (
            override val aboId: String,
            override val date: Instant,
            override val state: Request.State,
            val isPolaris: Boolean = false) : Request

    interface Request {
        enum class State {
            PENDING,
            ERROR,
            DONE
        }
        val aboId: String
        val date : Instant
        val state: State
    }


    /**
     * Entries are never edited, only appended, so one completed call leaves two entries for its
     * id.
     */
    private  var blocks: List<Request> = listOf()
    private var observers: List<() -> Unit> = listOf()

    override fun addObserver(observer: () -> Unit) {
        observers += observer
    }

    override fun removeObserver(observer: () -> Unit) {
        observers -= observer
    }

    /**
     * Groups the entries by id and keeps the one with the latest date; on a tie, the earliest in
     * list order wins. Example: a BlockRequest at t1 and an UnblockRequest at t2 leave the id out
     * of this result.
     */
    override fun getBlockedIds(): List<String> =
        blocks
            .groupBy { it.aboId }
            .map { (_, values) -> values.maxByOrNull { it.date } }
            .filterIsInstance<BlockRequest>()
            .map {it.aboId}

    override fun putBlock(aboId: String): Response2<Void?>  =
        runBlockOperation(aboId, ::BlockRequest) { service.putInteractionExclusions(it) }

    override fun putBlockAndConsumeQuota(aboId: String): Response2<Void?>  =
        runBlockOperation(aboId, ::createPolarisBlockRequest) { service.putInteractionExclusionsAndConsumeQuota(it) }

    override fun deleteBlock(aboId: String): Response2<Void?>  =
        runBlockOperation(aboId, ::UnblockRequest) { service.deleteInteractionExclusions(it) }

    /**
     * An id appears here only if its newest entry is an UnblockRequest, in any state.
     */
    override fun getUnblockedIds(): List<String> =
        blocks
            .groupBy { it.aboId }
            .map { (_, values) -> values.maxByOrNull { it.date } }
            .filterIsInstance<UnblockRequest>()
            .map {it.aboId}

    /**
     * Observers run only if the history held entries before it was cleared.
     */
    override fun invalidate() {
        val tempBlocks = blocks
        blocks = listOf()
        notifyIfChanged(tempBlocks, blocks)
    }

    private fun appendRequest(request: Request) {
        val tempBlocks = blocks
        blocks += request
        notifyIfChanged(tempBlocks, blocks)
    }

    private fun notifyIfChanged(oldList: List<Request>, newList: List<Request>) {
        // After an append the two lists always differ, so each append notifies every observer.
        if (oldList != newList) {
            observers.forEach { it() }
        }
    }

    // Records the request as pending, then as done or failed according to the service outcome
    private fun runBlockOperation(
            aboId: String,
            requestFactory: (String, Instant, Request.State) -> Request,
            serviceRequest: (String) -> Response2<Void?>): Response2<Void?> {

        // Observers can see this pending entry before the service call begins.
        appendRequest(requestFactory(aboId, Instant.now(this.clock), Request.State.PENDING))

        val response: Response2<Void?>
        try {
            response = serviceRequest(aboId)
        } catch (e: XlException) {
            // An exception still records an ERROR entry before it is rethrown.
            appendRequest(requestFactory(aboId, Instant.now(clock), Request.State.ERROR))
            throw e
        }

        if (response.isSuccessful()) {
            appendRequest(requestFactory(aboId, Instant.now(clock), Request.State.DONE))
        } else {
            appendRequest(requestFactory(aboId, Instant.now(clock), Request.State.ERROR))
        }

        return response

    }

    private fun createPolarisBlockRequest(
        aboId: String,
        date: Instant,
        requestState: Request.State
    ) = BlockRequest(aboId, date, requestState, true)
}
