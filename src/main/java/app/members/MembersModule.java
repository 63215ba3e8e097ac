/*
 * Builds the members-related dependencies from services, a Clock, an executor and an EventBus. The
 * interactions store wraps InteractionsService in an InteractionsApi and is given the EventBus.
 * The members store needs the interactions store and the block store, so callers must build those
 * first and pass them in. The counters store gets a single InteractionsCounterProvider registered
 * for nine counter types, and its remote config comes from the global ServiceLocator rather than a
 * parameter. Each method creates a new object on every call, so any sharing is up to the caller.
 */
package app.members;

import app.blockstore.ServiceBlockStore;
import app.counters.CounterType;
import app.counters.InteractionsCounterProvider;
import app.counters.ServiceCountersStore;
import app.eventbus.EventBus;
import app.timestamp.ClockTimestamp;
import app.timestamp.Timestamp;

import androidx.annotation.NonNull;

import java.time.Clock;
import java.util.concurrent.Executor;


import net.jalvivia.android.api.xl.services.InteractionsService;
import net.jalvivia.android.api.xl.services.MembersService;
import net.jalvivia.android.membersstore.MembersStore;
import net.jalvivia.android.membersstore.MembersStoreImpl;

import remoteconfig.RemoteConfigProvider;

import locator.ServiceLocator;

import interactions.InteractionsApi;
import interactions.InteractionsStore;
import interactions.InteractionsStoreImpl;

public class MembersModule {
    public MembersModule() {
    }

    @NonNull
    public InteractionsStore provideInteractionsStore(InteractionsService interactionsService, EventBus eventBus) {
        return new InteractionsStoreImpl(
            new InteractionsApi(interactionsService),
            eventBus
        );
    }

    @NonNull
    public MembersStore provideMembersStore(MembersService membersApi, InteractionsStore interactionsStore, ServiceBlockStore blockStore, Clock clock) {
        // The two trailing integers, 25 and 10, are fixed here for every instance this method
        // builds.
        return new MembersStoreImpl(
            membersApi,
            interactionsStore,
            blockStore,
            clock,
            25,
            10
        );
    }

    @NonNull
    public Timestamp provideTimeProvider(Clock clock) {
        return new ClockTimestamp(clock);
    }

    @NonNull
    public ServiceBlockStore provideBlockStore(InteractionsService interactionsService, Clock clock) {
        return new ServiceBlockStore(interactionsService, clock);
    }

    @NonNull
    public ServiceCountersStore provideCounters(Executor workExecutor, InteractionsService interactionsService) {
        ServiceCountersStore serviceCountersStore = new ServiceCountersStore(workExecutor);
        // Fetched from the ServiceLocator at call time, so the locator must already hold a
        // RemoteConfigProvider when this method runs.
        RemoteConfigProvider remoteConfigProvider = ServiceLocator.INSTANCE.get(RemoteConfigProvider.class);
        // The provider is given the same store it is registered with, and that one provider
        // instance covers all nine types listed.
        serviceCountersStore.registerProvider(
            new InteractionsCounterProvider(
                interactionsService,
                serviceCountersStore,
                remoteConfigProvider
            ),
            CounterType.VISITS,
            CounterType.FAVORITES,
            CounterType.MESSAGES,
            CounterType.INVITATIONS,
            CounterType.CONVERSATIONS,
            CounterType.EXPOSURE,
            CounterType.VISITS_FILTERED,
            CounterType.FAVORITES_FILTERED,
            CounterType.SUPER_MESSAGES
        );
        return serviceCountersStore;
    }
}
