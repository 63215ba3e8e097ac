/*
 * Builds the contact filter promo loader: a repository drawing on remote config, eligibility,
 * account and members service, plus a presenter formatting with resources and clock. The presenter
 * writes into one private MutableLiveData, which callers read as state while triggering loads
 * through interactor.
 */
package inbox.contactfilter

import account.AccountGateway
import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.inbox.promo.ContactFilterPromoLoader
import inbox.contactfilter.promo.ContactFilterPromoPresenter
import inbox.contactfilter.promo.ContactFilterPromoState
import eligibility.EligibilityChecker
import java.time.Clock
import net.jalvivia.android.api.xl.services.MembersService
import promo.repository.ContactFilterPromoRepository
import remoteconfig.RemoteConfigProvider

class ContactFilterPromoFactory(
    private val accountGateway: AccountGateway,
    private val membersService: MembersService,
    private val eligibilityChecker: EligibilityChecker,
    private val resources: Resources,
    private val remoteConfig: RemoteConfigProvider,
    private val clock: Clock
) {

    private val mutableState: MutableLiveData<ContactFilterPromoState> = MutableLiveData()
    val state: LiveData<ContactFilterPromoState> = mutableState

    /**
     * Declared after mutableState because initializers run in order; placed above it, postValue
     * would bind to an unassigned field.
     */
    val interactor: ContactFilterPromoLoader = createInteractor()

    private fun createInteractor(): ContactFilterPromoLoader {
        // postValue lets the presenter emit from any thread; LiveData delivers the value to
        // observers on the main thread.
        return ContactFilterPromoLoader(
            repository = ContactFilterPromoRepository(
                remoteConfig,
                eligibilityChecker,
                accountGateway,
                membersService
            ),
            presenter = ContactFilterPromoPresenter(
                view = mutableState::postValue,
                resources = resources,
                clock = clock
            )
        )
    }
}
