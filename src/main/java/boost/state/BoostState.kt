/*
 * Sealed state with two singleton cases: boosted or not boosted.
 */
package boost.state

sealed class BoostState {
  object Boosted : BoostState()
  object NotBoosted : BoostState()
}
