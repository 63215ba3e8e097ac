package bellevo.members

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bellevo.view.BelleVoPresenter
import app.bellevo.view.BelleVoViewState
import contract.MutualMatchContract
import conversation2.RightsRepository
import gender.Gender
import net.jalvivia.android.inbox.messages.core.ConversationException

/**
 * The "can write" check of the mutual-match popup: the interactor reads the conversation rights
 * with the matched member and the presenter turns them into the state the popup shows.
 */
class BelleVoMembersModule(
    rightsRepository: RightsRepository,
    accountGateway: AccountGateway,
    resources: Resources
) {
    private val mutableLiveData = MutableLiveData<BelleVoViewState>()
    val liveData: LiveData<BelleVoViewState> = mutableLiveData
    val interactor = BelleVoMembersInteractor(
        rightsRepository,
        accountGateway,
        BelleVoPresenter(mutableLiveData::postValue, resources)
    )
}

class BelleVoMembersInteractor(
    private val rightsRepository: RightsRepository,
    private val accountGateway: AccountGateway,
    private val presenter: MutualMatchContract
) {
    /**
     * A member one may write to gets the message form; otherwise the popup offers the upsell.
     */
    fun load(aboId: String, nickname: String, memberGender: Gender?) {
        try {
            val rights = rightsRepository.get(aboId)
            if (rights.isWritable) {
                presenter.onRights(rights, accountGateway.account?.gender, memberGender, nickname)
            } else {
                presenter.onDismiss()
            }
        } catch (exception: ConversationException) {
            presenter.onError(exception)
        }
    }
}
