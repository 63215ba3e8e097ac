/*
 * The lobby is in exactly one state: loading, failure, or success with an entry duration and
 * configuration.
 */
package evvanix.lobby

sealed class EvvaNixLobbyUiState {
    object Loading : EvvaNixLobbyUiState()
    object Failure : EvvaNixLobbyUiState()
    data class Success(
        val readyToEnterDuration: Int,
        val configuration: EvvaNixLobbyConfigurationViewData,
    ) : EvvaNixLobbyUiState()
}
