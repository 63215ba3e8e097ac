package contracts

/**
 * Opt-in marker for the contract declaration API.
 */
@RequiresOptIn(level = RequiresOptIn.Level.ERROR)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
@SinceKotlin("1.3")
public annotation class ContractAnnotation
