/*
 * Ties each event payload type on the bus to an observer that a factory builds, with each factory
 * pulling its dependency from the feature component. The three sub-components are fetched once,
 * before any factory can run, and the lambdas capture them.
 */
package app.cache

import net.jalvivia.android.api.xl.models.account.JsonAccount
import net.jalvivia.android.api.xl.models.apixl.conversation.Messages
import net.jalvivia.android.api.xl.models.apixl.invitations.DeclineInvitationRequest
import net.jalvivia.android.api.xl.models.apixl.members.Members
import net.jalvivia.android.api.xl.models.cache.ReadThread
import app.di.FeatureComponent
import app.sync2.AccountUpdateListener
import app.sync2.MeUpdateListener
import observe.events.EventBus
import observe.events.LazyObserver
import observe.events.Observer

fun EventBus.registerFactories(components: FeatureComponent) {
    val apiManagerComponent = components.apiManagerComponent()
    val managerComponent = components.managerComponent()
    val membersComponent = components.membersComponent()

    // Three of the five observers share the same counters object from the members component.
    registerFactory<DeclineInvitationRequest> {
        DeclineInvitationListener(membersComponent.counters)
    }
    registerFactory<JsonAccount> {
        AccountUpdateListener(managerComponent.accountHolder)
    }

    registerFactory<Members> {
        MeUpdateListener(apiManagerComponent.service)
    }
    registerFactory<ReadThread> {
        ReadThreadCountersListener(membersComponent.counters)
    }
    registerFactory<Messages> {
        MessagesCountersListener(membersComponent.counters)
    }
}

// Registers an observer of T that is only created by factory when first needed
internal inline fun <reified  T : Any> EventBus.registerFactory(noinline factory: () -> Observer<T> ) {
    // The reified type supplies the runtime Class key that subscribe needs, and noinline lets the
    // factory be stored inside LazyObserver rather than inlined.
    subscribe(T::class.java, LazyObserver(factory))
}
