/*
 * Chooses the interactions tab to show first and hands it to a display callback once per ViewModel
 * instance. If no tab is given, it reads four counter sums from CountersStore on ioContext. It
 * then picks the first tab with a nonzero count, in an order set by a remote feature flag. With
 * the flag on, super messages and invitations share one combined tab.
 */
package app.counters.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.counters.CounterType
import app.counters.CountersStore
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import remoteconfig.RemoteConfigProvider

internal class InitialTabViewModel(
    private val ioContext: CoroutineContext,
    private val countersStore: CountersStore,
    private val remoteConfig: RemoteConfigProvider
) : ViewModel() {

    /**
     * Becomes true only after display has run, and from then on load calls do nothing.
     */
    private var loaded = false

    private fun selectTab(
        superMessagesCount: Int,
        invitationsCount: Int,
        likesCount: Int,
        visitsCount: Int
    ): InvitationsTab {

        // A missing value is not equal to true, so the legacy order is used unless the flag is
        // explicitly true.
        val isHLMixEnabled = remoteConfig.getNamespace("feature-flip")
            .getBoolean("h2l_merge_galbeza_invitations") == true

        return if (isHLMixEnabled) {
            resolveTabWithInvitations(superMessagesCount, invitationsCount, likesCount, visitsCount)
        } else {
            resolveLegacyTab(superMessagesCount, invitationsCount, likesCount, visitsCount)
        }
    }

    private fun resolveLegacyTab(
        superMessagesCount: Int,
        invitationsCount: Int,
        likesCount: Int,
        visitsCount: Int
    ): InvitationsTab =
        when {
            superMessagesCount > 0 -> InvitationsTab.SUPER_MESSAGES
            invitationsCount > 0 -> InvitationsTab.INVITATIONS
            likesCount > 0 -> InvitationsTab.LIKES
            // Visits are chosen only when mnm_visits is not true. When that flag is on, or when
            // every count is zero, the result falls back to LIKES. For example, counts of 0, 0, 0
            // and 3 with mnm_visits true give LIKES.
            visitsCount > 0
                    && remoteConfig.getNamespace("feature-flip")
                .getBoolean("mnm_visits") != true -> InvitationsTab.VISITS
            else -> InvitationsTab.LIKES
        }

    private fun resolveTabWithInvitations(
        superMessagesCount: Int,
        invitationsCount: Int,
        likesCount: Int,
        visitsCount: Int
    ): InvitationsTab =
        when {
            // Either count alone is enough. For example, super messages 0 and invitations 2 still
            // give ALL_INVITATIONS ahead of any likes.
            superMessagesCount > 0 || invitationsCount > 0 -> InvitationsTab.ALL_INVITATIONS
            likesCount > 0 -> InvitationsTab.LIKES
            visitsCount > 0
                    && remoteConfig.getNamespace("feature-flip")
                .getBoolean("mnm_visits") != true -> InvitationsTab.VISITS
            else -> InvitationsTab.LIKES
        }

    fun load(tab: InvitationsTab?, display: (InvitationsTab) -> Unit) {
        if (!loaded) {
            viewModelScope.launch {
                // An explicit tab skips both the counter reads and the flag checks. Otherwise the
                // sums run on ioContext, and display is then called back on the viewModelScope
                // dispatcher.
                val tabToDisplay = tab ?: withContext(ioContext) {
                    selectTab(
                        superMessagesCount = countersStore.sumCounters(CounterType.SUPER_MESSAGES),
                        invitationsCount = countersStore.sumCounters(CounterType.INVITATIONS),
                        likesCount = countersStore.sumCounters(CounterType.FAVORITES),
                        visitsCount = countersStore.sumCounters(CounterType.VISITS)
                    )
                }
                display(tabToDisplay)
                loaded = true
            }
        }
    }

}
