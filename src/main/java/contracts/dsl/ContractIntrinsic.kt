package contracts.dsl

/**
 * Marks a contract function whose call is only read by the compiler and does nothing at run time.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION)
annotation class ContractIntrinsic
