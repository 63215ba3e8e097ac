/*
 * Builds the ordered tab configuration for the interactions screen from remote config flags.
 * buildTabInfos picks the tab layout and gives consecutive positions, then hands each entry to
 * createTabInfo. createTabInfo fixes the icon, title, two fragment classes and the tap event name
 * for each tab. selectInvitationsProfileClass supplies the first fragment class for the
 * invitations tab.
 */
package app.counters.ui

import app.favorites.FavoritesFragment
import app.fragment.HashBindingFragment
import app.invitations2.MergedInvitationsListFragment
import invitations3.InvitationsListFragment
import zalteza.ZalteZaFragment
import visits.VisitsFragment
import interactions.galbeza.SuperMessagesEmptyFragment
import androidx.viewbinding.ViewBinding
import remoteconfig.NamedRemoteConfig
import app.galbeza.SuperMessagesListFragment
// OUT (no file yet): import invitationsui.InvitationsProfileListFragment

fun buildTabInfos(ff: NamedRemoteConfig): Map<InvitationsTab, InteractionsFragment.TabInfo> {
    // LinkedHashMap keeps insertion order, so iterating the result follows the positions assigned
    // below.
    val result = LinkedHashMap<InvitationsTab, InteractionsFragment.TabInfo>()
    // Comparing with true treats a null flag like false, so the separate super messages and
    // invitations tabs are the default layout.
    if (ff.getBoolean("h2l_merge_galbeza_invitations") == true) {
        result[InvitationsTab.ALL_INVITATIONS] = createTabInfo(InvitationsTab.ALL_INVITATIONS, 0, ff)
        result[InvitationsTab.LIKES] = createTabInfo(InvitationsTab.LIKES, 1, ff)
        // With != true, a missing flag still shows visits and only an explicit true hides it. For
        // example, merged with mnm_visits true gives ALL_INVITATIONS at 0, LIKES at 1 and no
        // VISITS.
        if (ff.getBoolean("mnm_visits") != true) {
            result[InvitationsTab.VISITS] = createTabInfo(InvitationsTab.VISITS, 2, ff)
        }
    } else {
        // The unmerged layout uses positions 0 to 3, and VISITS is left off the end when
        // mnm_visits is true.
        result[InvitationsTab.SUPER_MESSAGES] = createTabInfo(InvitationsTab.SUPER_MESSAGES, 0, ff)
        result[InvitationsTab.INVITATIONS] = createTabInfo(InvitationsTab.INVITATIONS, 1, ff)
        result[InvitationsTab.LIKES] = createTabInfo(InvitationsTab.LIKES, 2, ff)
        if (ff.getBoolean("mnm_visits") != true) {
            result[InvitationsTab.VISITS] = createTabInfo(InvitationsTab.VISITS, 3, ff)
        }
    }
    return result
}

/**
 * LIKES and VISITS pass the same fragment class in both class slots, while the other tabs pass two
 * different classes.
 */
fun createTabInfo(tab: InvitationsTab, position: Int, ff: NamedRemoteConfig): InteractionsFragment.TabInfo {
    return when (tab) {
        // The merged tab reuses the invitations icon and title but logs the same tap event name as
        // the super messages tab.
        InvitationsTab.ALL_INVITATIONS -> InteractionsFragment.TabInfo(
            position, AppResources.Drawables.ic_invitations, AppResources.Strings.tab_invitations,
            MergedInvitationsListFragment::class.java, ZalteZaFragment::class.java, tab, "GalbezaTab_Tap"
        )
        InvitationsTab.SUPER_MESSAGES -> InteractionsFragment.TabInfo(
            position, AppResources.Drawables.ic_super_messages, AppResources.Strings.tab_super_messages,
            SuperMessagesListFragment::class.java, SuperMessagesEmptyFragment::class.java, tab, "GalbezaTab_Tap"
        )
        InvitationsTab.INVITATIONS -> InteractionsFragment.TabInfo(
            position, AppResources.Drawables.ic_invitations, AppResources.Strings.tab_invitations,
            selectInvitationsProfileClass(ff), ZalteZaFragment::class.java, tab, "InvitationsTab_Tap"
        )
        InvitationsTab.LIKES -> InteractionsFragment.TabInfo(
            position, AppResources.Drawables.ic_likes, AppResources.Strings.tab_likes,
            FavoritesFragment::class.java, FavoritesFragment::class.java, tab, "LikesTab_Tap"
        )
        InvitationsTab.VISITS -> InteractionsFragment.TabInfo(
            position, AppResources.Drawables.ic_visits, AppResources.Strings.tab_visits,
            VisitsFragment::class.java, VisitsFragment::class.java, tab, "VisitsTab_Tap"
        )
    }
}

fun selectInvitationsProfileClass(ff: NamedRemoteConfig): Class<out HashBindingFragment<out ViewBinding>> {
    return if (ff.getBoolean("invitations_profile_full") == true) {
        /* OUT (no file yet): InvitationsProfileListFragment::class.java */ InvitationsListFragment::class.java
    } else {
        InvitationsListFragment::class.java
    }
}
