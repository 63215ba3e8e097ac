package contracts

import contracts.dsl.ContractMarker

/**
 * Result of [ContractBuilder.impliesScope].
 */
@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ReturnsOutcome : ContractOutcome
