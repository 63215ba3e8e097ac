package contracts

import contracts.dsl.ContractMarker

@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ContractBuilder {
    /**
     * These builder calls only describe a contract; contract itself ignores its builder lambda.
     */
    @ContractMarker public fun nothingScope(): ReturnsEffect

    @ContractMarker public fun returnsScope(value: Any?): ReturnsEffect

    /**
     * Describes a function that calls [lambda] in place.
     *
     * By default [kind] is set to [InvocationKind.UNKNOWN].
     */
    @ContractMarker
    public fun <R> callsInPlace(
        lambda: Function<R>,
        kind: InvocationKind = InvocationKind.UNKNOWN
    ): ContractDeclaration

    /**
     * Its result is the type that ReturnsOutcome documents.
     */
    @ContractMarker public fun impliesScope(): ReturnsOutcome
}
