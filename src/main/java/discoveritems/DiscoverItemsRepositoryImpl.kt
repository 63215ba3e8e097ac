/*
 * Loads the members of one discover category from the members store and turns them into
 * DiscoverItems, along with quota and eligibility data. The quota dates start as the time of the
 * call, and remaining starts at 0, so a response with no meta or no quota still gives a full
 * result. Each raw member is mapped on its own, so one bad record is logged and dropped without
 * failing the whole load. Only store failures stop the load, and they reach the caller as
 * DiscoverItemsRepositoryException.
 */
package discoveritems

import picture.PictureHelper
import gender.Gender
import discover.member.DiscoverMember
import logging.Logger
import net.jalvivia.android.discover.discoverItem.core.DiscoverItemsRepositoryException
import net.jalvivia.android.membersstore.MembersStore
import net.jalvivia.android.parser.ParsingException
import app.discover2.DiscoverItems
import app.discover2.ItemsRepository as DiscoverItemsRepository
import discovery.DiscoverCategory
import java.time.OffsetDateTime

class DiscoverItemsRepositoryImpl(
    private val store: MembersStore
) : DiscoverItemsRepository {

    /**
     * @param category category of the members to load
     * @return the loaded members with their quota information
     * @throws DiscoverItemsRepositoryException when the members store fails
     */
    override fun loadItems(category: DiscoverCategory): DiscoverItems {
        try {
            val discoverMembers = store.getMembersByCategory(category)
            // These defaults hold whenever meta or quota is null, and each date stays at its
            // default if its check fails.
            var currentDate = OffsetDateTime.now()
            var nextRenewal = OffsetDateTime.now()
            var remaining = 0
            // If either date is null, requireNotNull throws IllegalArgumentException, which is
            // logged, and the load continues with the default for any date not yet assigned.
            discoverMembers.meta?.quota?.let { quota ->
                try {
                    currentDate = requireNotNull(quota.currentDate) { "serverCurrentDate is required" }
                    nextRenewal = requireNotNull(quota.nextRenewal) { "nextRenewa is required" }
                } catch (e: ParsingException) {
                    // We log the parsing error but we continue for getting discoverItem
                    Logger.error(e)
                } catch (e: IllegalArgumentException) {
                    Logger.error(e)
                }
                // This runs outside the inner try, so remaining is set even when a date check
                // throws.
                remaining = quota.remaining
            }
            val members = mutableListOf<DiscoverMember>()
            // The order of the store's members is kept, minus any that fail to map.
            discoverMembers.members.forEach {
                // A null nickname, or a null or empty city name, throws here. For example, with
                // three raw members where the second has an empty city, the result holds two.
                try {
                    members.add(
                        DiscoverMember(
                            id = it.aboId,
                            age = it.age,
                            nickname = it.nickname ?: throw IllegalArgumentException("nickname is required"),
                            cityName = it.cityName.takeUnless { city -> city.isNullOrEmpty() } ?: throw IllegalArgumentException("cityname is required"),
                            online = it.isOnline,
                            pictureUrl = it.pictures?.firstOrNull { picture -> picture.isMain }?.let { mainPic ->
                                PictureHelper.getPictureUrl(mainPic)
                            },
                            isMale = it.getGenderEnum() == Gender.MALE
                        )
                    )
                } catch (e: Throwable) {
                    // Catching Throwable means any mapping failure skips only that member.
                    Logger.tag("DiscoverOnline").error(e)
                }
            }

            // With no meta, eligibility falls back to false and total to 0, while count comes from
            // the quota's remaining value.
            return DiscoverItems(
                members,
                discoverMembers.meta?.isEligible ?: false,
                count = remaining,
                currentDate = currentDate,
                nextRenewal = nextRenewal,
                total = discoverMembers.meta?.total ?: 0
            )

        } catch (e: MembersStore.MembersStoreException) {
            // The store exception is kept as the cause.
            throw DiscoverItemsRepositoryException(cause = e)
        }
    }
}
