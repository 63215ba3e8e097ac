package app.members;

import app.blockstore.ServiceBlockStore;
import app.counters.CountersStore;
import app.timestamp.Timestamp;

import annotations.NonNullValue;

import net.jalvivia.android.membersstore.MembersStore;

import interactions.InteractionsStore;

/**
 * Every getter is marked non-null, so implementations must never return null.
 */
public interface MembersComponent {

    @NonNullValue
    MembersStore getMembersStore();

    @NonNullValue
    CountersStore getCounters();

    @NonNullValue
    InteractionsStore getSyncSource();

    @NonNullValue
    ServiceBlockStore getMembersRepository();

    @NonNullValue
    Timestamp getTimeProvider();

}
