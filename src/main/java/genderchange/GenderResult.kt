/*
 * Outcome of a gender change request, published by UpdateGenderViewModel as Success or Failure.
 */
package genderchange

sealed class GenderResult {
    object Failure : GenderResult()
    object Success : GenderResult()
}
