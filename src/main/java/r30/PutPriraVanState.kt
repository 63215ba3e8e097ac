/*
 * Outcomes of a save: Success or Error. The song view model reuses it.
 */
package r30

sealed class PutPriraVanState {
    object Error : PutPriraVanState()
    object Success : PutPriraVanState()
}
