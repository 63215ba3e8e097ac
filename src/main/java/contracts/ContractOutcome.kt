package contracts

import contracts.dsl.ContractMarker

/** Contract outcome. */
@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ContractOutcome : ContractScope {
    /** Contract effect. */
    @ContractAnnotation @ContractMarker public fun effectFor(value: Boolean): ContractEffect
}
