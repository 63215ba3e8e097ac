/*
 * Shared do-nothing () -> Unit, used as awaitClose's default block.
 */
package produce

object NoOpBlock: () -> Unit {
    override fun invoke() { }

    @Suppress("unused") fun noop() = Unit
}
