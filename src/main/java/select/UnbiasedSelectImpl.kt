/*
 * Holds select clauses back instead of registering them at once, then registers them in random
 * order just before the inherited select runs. Each register override packs its clause's object,
 * functions, parameter, block and cancellation constructor into a SelectClause in clauses.
 * doSelect first runs doPollShuffled, then defers to SelectImpl.doSelect.
 */
package select

import kotlin.coroutines.CoroutineContext

@PublishedApi
internal open class UnbiasedSelectImpl<R>(context: CoroutineContext) : SelectImpl<R>(context) {

    @JvmField
    val clauses: MutableList<SelectClause> = mutableListOf()

    override fun <P : Any?, Q : Any?> registerChannelClause(
        clause: ChannelSelectClause<P, Q>,
        param: P, block: suspend (Q) -> R
    ) {
        clauses += SelectClause(clause.clauseObject, clause.regFunc, clause.processResFunc, param, block, clause.onCancellationConstructor)
    }

    override fun registerUnitClause(
        clause: UnitSelectClause,
        block: suspend () -> R
    ) {
        clauses += SelectClause(clause.clauseObject, clause.regFunc, clause.processResFunc, PARAM_CLAUSE_0, block, clause.onCancellationConstructor)
    }

    override fun <Q : Any?> registerDeferredClause(
        clause: DeferredSelectClause<Q>,
        block: suspend (Q) -> R
    ) {
        // Deferred clauses carry no parameter, so null goes in its place.
        clauses += SelectClause(clause.clauseObject, clause.regFunc, clause.processResFunc, null, block, clause.onCancellationConstructor)
    }

    @PublishedApi
    override suspend fun doSelect(): R {
        doPollShuffled()
        return super.doSelect()
    }

    fun doPollShuffled() {
        try {
            // Clauses are registered in random order so that none of them is favoured.
            clauses.shuffle()
            clauses.forEach { register(it) }
        } finally {
            // Clearing in finally empties the list even when a register call throws.
            clauses.clear()
        }
    }
}
