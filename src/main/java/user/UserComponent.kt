package user

import api.response.CredentialProvider
import api.response.TokenStore
import session.Session
import websocket.state.WebsocketSessionState

/**
 * The member's stored session: the API token, the saved credential, the websocket session id and
 * the session origin.
 */
interface UserComponent {

    fun tokenStorage(): TokenStore

    fun credentialStorage(): CredentialProvider

    fun websocketSessionState(): WebsocketSessionState

    fun sessionState(): Session
}
