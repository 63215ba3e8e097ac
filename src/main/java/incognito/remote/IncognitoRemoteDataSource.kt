package incognito.remote

import api.endpoints.IncognitoService
import app.incognito3.IncognitoState
import incognitodomain.IncognitoInteractor
import incognitodomain.IncognitoInteractorImpl
import repository.MePutIncognitoRepositoryImpl

/**
 * Builds the interactor that sends the incognito switch to the service.
 */
class IncognitoRemoteDataSource(private val service: IncognitoService) {
    fun createInteractor(view: (IncognitoState) -> Unit): IncognitoInteractor =
        IncognitoInteractorImpl(MePutIncognitoRepositoryImpl(service), view)
}
