/*
 * Declares five non-null accessors: the members store, the counters store, the interactions store,
 * the block store and the time provider. Implementations decide how each one is built and shared.
 */
package app.members;

import app.blockstore.ServiceBlockStore;
import app.counters.CountersStore;
import app.timestamp.Timestamp;

import androidx.annotation.NonNull;

import net.jalvivia.android.membersstore.MembersStore;

import interactions.InteractionsStore;

public interface MembersComponent {

    @NonNull
    MembersStore getMembersStore();

    @NonNull
    CountersStore getCounters();

    @NonNull
    InteractionsStore getInteractionsStore();

    @NonNull
    ServiceBlockStore getBlockStore();

    @NonNull
    Timestamp getTimeProvider();

}
