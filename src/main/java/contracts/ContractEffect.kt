package contracts

import contracts.dsl.ContractMarker

/** Contract effect. */
@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ContractEffect : ContractScope
