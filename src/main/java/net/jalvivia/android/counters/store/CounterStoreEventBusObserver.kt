/*
 * Keeps a CountersStore in step with websocket counter events while a lifecycle is started. Both
 * the store and the event-bus subscriber come from builders wrapped in lazy, so neither is created
 * at construction. Each listener field maps one counter event class to one CounterType and writes
 * the event's counterValue into the store. onStart registers all seven listeners and onStop
 * removes the same class and listener pairs, so events only reach the store between a start and
 * the next stop.
 */
package net.jalvivia.android.counters.store

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import net.jalvivia.android.websocket.api.ConversationCounter
import net.jalvivia.android.websocket.api.InvitationCounter
import net.jalvivia.android.websocket.api.InvitationSentCounter
import net.jalvivia.android.websocket.api.LikeCounter
import net.jalvivia.android.websocket.api.MessageCounter
import net.jalvivia.android.websocket.api.GalbeZaCounter
import net.jalvivia.android.websocket.api.VisitCounter

import app.counters.CounterType
import app.counters.CountersStore
import app.eventbus.Subscriber2

/**
 * - onStart: subscribe to Websocket counters
 * - onStop: unsubscribe to Websocket counters
 *
 * When these events are triggered,
 * the CountersStore values should be updated accordingly
 */
class CounterStoreEventBusObserver(
    storeBuilder: () -> CountersStore,
    eventBusObserverBuilder: () -> Subscriber2
) : DefaultLifecycleObserver {

    /**
     * The store builder runs on first use, which is when the first counter event reaches a
     * listener, not at construction or subscription.
     */
    private val storeLazy = lazy(storeBuilder)
    private val store get() = storeLazy.value

    /**
     * The subscriber is built on first use, normally the first onStart; an onStop arriving first
     * would also trigger the build.
     */
    private val eventBusObserverLazy = lazy(eventBusObserverBuilder)
    private val eventBusObserver get() = eventBusObserverLazy.value

    /**
     * Listeners are kept in fields so onStop hands the subscriber the very same function instances
     * that onStart registered.
     */
    private val visitListener: (VisitCounter) -> Unit = {
        store.update(CounterType.VISITS, it.details.counterValue)
    }

    /**
     * Like events feed the FAVORITES counter type.
     */
    private val likeListener: (LikeCounter) -> Unit = {
        store.update(CounterType.FAVORITES, it.details.counterValue)
    }

    private val messageListener: (MessageCounter) -> Unit = {
        store.update(CounterType.MESSAGES, it.details.counterValue)
    }

    /**
     * GalbeZa events feed the SUPER_MESSAGES counter type.
     */
    private val galbeZaListener: (GalbeZaCounter) -> Unit = {
        store.update(CounterType.SUPER_MESSAGES, it.details.counterValue)
    }

    private val invitationListener: (InvitationCounter) -> Unit = {
        store.update(CounterType.INVITATIONS, it.details.counterValue)
    }

    private val conversationListener: (ConversationCounter) -> Unit = {
        store.update(CounterType.CONVERSATIONS, it.details.counterValue)
    }

    private val invitationSentListener: (InvitationSentCounter) -> Unit = {
        store.update(CounterType.INVITATIONS_SENT, it.details.counterValue)
    }

    /**
     * Registration order differs from field order, but each class and listener pair is independent
     * of the others.
     */
    override fun onStart(onwer: LifecycleOwner) {
        eventBusObserver.subscribe(VisitCounter::class.java, visitListener)
        eventBusObserver.subscribe(LikeCounter::class.java, likeListener)
        eventBusObserver.subscribe(MessageCounter::class.java, messageListener)
        eventBusObserver.subscribe(GalbeZaCounter::class.java, galbeZaListener)
        eventBusObserver.subscribe(InvitationSentCounter::class.java, invitationSentListener)
        eventBusObserver.subscribe(ConversationCounter::class.java, conversationListener)
        eventBusObserver.subscribe(InvitationCounter::class.java, invitationListener)
    }

    override fun onStop(onwer: LifecycleOwner) {
        // Stop listening to the counters.
        eventBusObserver.unsubscribe(VisitCounter::class.java, visitListener)
        // Each pair here matches one subscribe call in onStart, so all seven registrations made
        // there are removed.
        eventBusObserver.unsubscribe(LikeCounter::class.java, likeListener)
        eventBusObserver.unsubscribe(MessageCounter::class.java, messageListener)
        eventBusObserver.unsubscribe(GalbeZaCounter::class.java, galbeZaListener)
        eventBusObserver.unsubscribe(InvitationSentCounter::class.java, invitationSentListener)
        eventBusObserver.unsubscribe(ConversationCounter::class.java, conversationListener)
        eventBusObserver.unsubscribe(InvitationCounter::class.java, invitationListener)
    }
}
