package contracts

import contracts.dsl.ContractIntrinsic
import contracts.dsl.ContractMarker

/**
 * Declares a contract for a function; the declaration is described in the [builder] lambda.
 */
@Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
@ContractAnnotation
@SinceKotlin("1.3")
@ContractMarker
@ContractIntrinsic
public inline fun contract(builder: ContractBuilder.() -> Unit) {}
