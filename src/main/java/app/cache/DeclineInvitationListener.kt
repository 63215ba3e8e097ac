/*
 * Observes declined invitations and, for each one, asks the counters refresher to refresh the
 * message counter; the request contents are not read.
 */
package app.cache

import app.counters.CounterType
import app.counters.CountersRefresher
import observe.events.Observer
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest

class DeclineInvitationListener(
    private val countersStoreInvalidator: CountersRefresher
) : Observer<DeclineInvitationRequest> {

    override fun accept(value: DeclineInvitationRequest) {
        countersStoreInvalidator.refresh(CounterType.MESSAGES)
    }
}
