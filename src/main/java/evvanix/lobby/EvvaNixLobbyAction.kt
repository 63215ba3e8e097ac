/*
 * Closed set of two stateless lobby actions: entering and leaving.
 */
package evvanix.lobby

sealed class EvvaNixLobbyAction {
    object Enter : EvvaNixLobbyAction()
    object Leave : EvvaNixLobbyAction()
}
