/*
 * Effect type returned by ContractBuilder's nothingScope and returnsScope; it is a
 * ContractOutcome.
 */
package contracts

import contracts.dsl.ContractMarker

@ContractAnnotation
@ContractMarker
@SinceKotlin("1.3")
public interface ReturnsEffect : ContractOutcome
