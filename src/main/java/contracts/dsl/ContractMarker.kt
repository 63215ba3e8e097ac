package contracts.dsl

/**
 * Marks the declarations of the contract DSL.
 */
@Retention(AnnotationRetention.BINARY)
annotation class ContractMarker
