/*
 * Turns discover-list callbacks into view states passed to the view function. Errors are logged
 * and sent as the Error object. Empty and filled results both carry hasRight and a style overlay
 * chosen from it. Each member becomes a DiscoverItemUi whose placeholder drawable depends on
 * isMale.
 */
package discover.items

import android.content.res.Resources
import discover.items.DiscoverItemsViewState.Empty
import discover.items.DiscoverItemsViewState.Error
import discover.items.DiscoverItemsViewState.Success
import logging.Logger
import ne0.R
import discover.member.DiscoverMember
import app.discover2.DiscoverItemsView
import discover.items.DiscoverItemUi

class DiscoverItemsPresenterImpl(
    val view: (DiscoverItemsViewState) -> Unit,
    val resources: Resources
) : DiscoverItemsView {

    /**
     * Only the Error object reaches the view, so the cause is visible only in the log.
     */
    override fun onError(cause: Throwable) {
        Logger.tag("DiscoverItemsPresenter").error(cause)
        view.invoke(Error)
    }

    override fun showEmpty(hasRight: Boolean) {
        view.invoke(
            Empty(
                hasRight = hasRight,
                theme = getThemeRes(hasRight)
            )
        )
    }

    override fun showItems(discoverMembers: List<DiscoverMember>, hasRight: Boolean) {
        view.invoke(
            Success(
                hasRight = hasRight,
                theme = getThemeRes(hasRight),
                list = discoverMembers.map { toMemberItem(it) }
            )
        )
    }

    /**
     * True selects the male card overlay and false the female one. hasRight is also passed on
     * unchanged, so the view receives both the flag and the theme.
     */
    private fun getThemeRes(hasRight: Boolean): Int {
        return if (hasRight) R.style.ThemeOverlay_XDiscoverCardMaleItem
        else R.style.ThemeOverlay_XDiscoverCardFemaleItem
    }

    /**
     * Subtitle is the localized format string filled with age then city name; fade is always
     * false here.
     */
    private fun toMemberItem(it: DiscoverMember): DiscoverItemUi {
        return DiscoverItemUi(
            id = it.id,
            name = it.nickname,
            subtitle = resources.getString(
                R.string.discover_profile_subtitle
            ).format(it.age, it.cityName),
            imageUrl = it.pictureUrl,
            online = it.online,
            placeHolder = if (it.isMale) R.drawable.im_discover_rooms_male_border
            else R.drawable.im_discover_rooms_female_border,
            fade = false
        )
    }

}
