package contracts

import contracts.dsl.ContractMarker

/** Denotes a contract declaration. */
@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ContractDeclaration : ContractScope
