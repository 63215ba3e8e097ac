package incognitodomain

import app.incognito3.IncognitoState
import incognito.MeIncognitoRepository
import logging.Logger
import net.jalvivia.android.me.incognito.put.core.MePutIncognitoException

class IncognitoInteractorImpl(
    private val repository: MeIncognitoRepository,
    private val view: (IncognitoState) -> Unit
) : IncognitoInteractor {

    override fun enableIncognito(enabled: Boolean) {
        try {
            repository.updateIncognito(enabled)
            view(IncognitoState.Success)
        } catch (e: MePutIncognitoException) {
            Logger.e(e)
            view(IncognitoState.Failure)
        }
    }
}
