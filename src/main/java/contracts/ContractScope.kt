package contracts

import contracts.dsl.ContractMarker

/** Marker interface for any part of contract declaration. */
@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ContractScope
