/*
 * Builds the bottom navigation tab list from counts and remote config, then pushes it to the view
 * callback. showCounters works out the tint and badge colors once, asks each private builder for
 * one tab, and drops any null result through listOfNotNull. The list order is therefore fixed by
 * the call order: first tab, likes, date area, who-liked, messages, visits. Flags in the
 * "feature-flip" namespace decide which of likes or who-liked appears, whether date area appears
 * and whether visits gets a counter. Every count goes through format before it becomes badge text.
 */
package bottomnavigation3

import bottomnavigation2.BottomNavigationPresenter
import bottomnavigation2.BoostOrIncognito
import net.jalvivia.android.bottomnavigationview.ResourceIds
import remoteconfig.RemoteConfigProvider

class BottomNavigationPresenterImpl(
    private val view: (BottomNavigationState) -> Unit,
    private val remoteConfig: RemoteConfigProvider

) : BottomNavigationPresenter {

    /**
     * Every call emits a complete new state, so each count must be passed again even if only one
     * of them changed.
     */
    override fun showCounters(
        pushNavBarType: BoostOrIncognito?,
        unreadMessages: Int?,
        visitsNotificationsCount: Int?,
        likesNotificationsCount: Int?

    ) {
        // Both colors depend only on whether a push type is given, not on which one, so BOOST and
        // INCOGNITO get the same colors.
        val tintSelectorColor = getTintSelectorColor(pushNavBarType)
        val notificationBadgeRes = getNotificationColor(pushNavBarType)
        // Tab ids such as 0, 7, 8 do not follow list position. For example, with mnm_wlm true and
        // date_area false, the ids come out as 0, 9, 2, 3.
        view.invoke(
            BottomNavigationState.Success(
                navigationItemsList = listOfNotNull(
                    createFirst(tintSelectorColor, notificationBadgeRes),
                    createLikesIfNeeded(tintSelectorColor, notificationBadgeRes, likesNotificationsCount),
                    createDateArea(tintSelectorColor, notificationBadgeRes),
                    createWhoLiked(tintSelectorColor, notificationBadgeRes, likesNotificationsCount),
                    createMessages(tintSelectorColor, notificationBadgeRes, unreadMessages),
                    createVisits(pushNavBarType, tintSelectorColor, notificationBadgeRes, visitsNotificationsCount)
                )
            )
        )
    }

    private fun createDateArea(
        tintSelectorColor: Int,
        notificationBadgeRes: Int
    ): BottomNavigationItemViewData? {
        // The == true check means a false or missing flag leaves date area out.
        return if (remoteConfig.getNamespace("feature-flip").getBoolean("date_area") == true) {
            BottomNavigationItemViewData(
                8,
                ResourceIds.string.bottom_navigation_date_area,
                ResourceIds.drawable.ic_bottom_navigation_date_area,
                tintSelectorColor,
                notificationBadgeRes,
                null
            )
        } else null
    }

    private fun createFirst(
        tintSelectorColor: Int,
        notificationBadgeRes: Int
    ): BottomNavigationItemViewData {
        return BottomNavigationItemViewData(
            0,
            ResourceIds.string.bottom_navigation_first_tab,
            ResourceIds.drawable.ic_bottom_navigation_first_tab,
            tintSelectorColor,
            notificationBadgeRes,
            null
        )
    }

    /**
     * Messages is always present; only its counter is empty when unreadMessages is null or 0.
     */
    private fun createMessages(
        tintSelectorColor: Int,
        notificationBadgeRes: Int,
        unreadMessages: Int?
    ): BottomNavigationItemViewData {
        return BottomNavigationItemViewData(
            2,
            ResourceIds.string.bottom_navigation_messages,
            ResourceIds.drawable.ic_bottom_navigation_messages,
            tintSelectorColor,
            notificationBadgeRes,
            unreadMessages.format()
        )
    }

    private fun createLikesIfNeeded(
        tintSelectorColor: Int,
        notificationBadgeRes: Int,
        likesNotificationsCount: Int?
    ): BottomNavigationItemViewData? {
        // This check is the exact opposite of the one in createWhoLiked, so for any flag value
        // exactly one of the likes and who-liked tabs is built, and both show the same likes
        // count.
        return if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") != true) {
            BottomNavigationItemViewData(
                7,
                ResourceIds.string.bottom_navigation_likes,
                ResourceIds.drawable.ic_bottom_navigation_likes,
                tintSelectorColor,
                notificationBadgeRes,
                likesNotificationsCount.format()
            )
        } else null
    }

    private fun createWhoLiked(
        tintSelectorColor: Int,
        notificationBadgeRes: Int,
        likesNotificationsCount: Int?
    ): BottomNavigationItemViewData? {
        return if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_wlm") == true) {
            BottomNavigationItemViewData(
                9,
                ResourceIds.string.bottom_navigation_who_liked,
                ResourceIds.drawable.ic_bottom_navigation_who_liked,
                tintSelectorColor,
                notificationBadgeRes,
                likesNotificationsCount.format()
            )
        } else null
    }

    private fun createVisits(
        pushNavBarType: BoostOrIncognito?,
        tintSelectorColor: Int,
        notificationBadgeRes: Int,
        visitsNotificationsCount: Int?
    ): BottomNavigationItemViewData {
        // Only the counter depends on mnm_visits; the visits tab itself is always in the list.
        // With the flag off, a count of 5 still shows no badge.
        val counter = if (remoteConfig.getNamespace("feature-flip").getBoolean("mnm_visits") == true) {
            visitsNotificationsCount.format()
        } else null

        return BottomNavigationItemViewData(
            3,
            ResourceIds.string.bottom_navigation_visits,
            pushNavBarType.getNavigationItemVisit(),
            tintSelectorColor,
            notificationBadgeRes,
            counter
        )
    }

    /**
     * Only the icon changes with the push type; a null type falls to the default icon.
     */
    private fun BoostOrIncognito?.getNavigationItemVisit() =
        when (this) {
            BoostOrIncognito.BOOST -> ResourceIds.drawable.ic_bottom_navigation_visits_boost
            BoostOrIncognito.INCOGNITO -> ResourceIds.drawable.ic_bottom_navigation_visits_incognito
            else -> ResourceIds.drawable.ic_bottom_navigation_visits
        }

    /**
     * For example, BOOST gives the push badge color and null gives the default one.
     */
    private fun getNotificationColor(pushNavBarType: BoostOrIncognito?) =
        if (pushNavBarType !== null) ResourceIds.color.bottom_navigation_notification_push
        else ResourceIds.color.bottom_navigation_notification_default

    private fun getTintSelectorColor(pushNavBarType: BoostOrIncognito?) =
        if (pushNavBarType !== null) ResourceIds.color.bottom_navigation_tint_selector_push
        else ResourceIds.color.bottom_navigation_tint_selector_default

    companion object {
        /**
         * The badge text used for any count above 99, e.g. 150 gives "99+". Negative counts are
         * not capped and print as they are, e.g. -3 gives "-3".
         */
        const val overflowText = "99+"
    }

    // Counters above 99 are shown as "99+"; null or zero shows no counter
    private fun Int?.format(): String? = if (this == null || this == 0) null
    else if (this > 99) overflowText
    else this.toString()
}
