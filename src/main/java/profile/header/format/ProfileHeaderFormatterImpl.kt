/*
 * Builds the header view state from a profile entity. It reads localized format strings from the
 * given Resources and fills them with the entity's age, city and nickname. The hidden flag only
 * suppresses the online and premium badges, and the pictures icon needs more than one picture.
 */
package profile.header.format

import android.content.res.Resources
import androidx.annotation.DrawableRes
import net.jalvivia.android.common.profile.full.header.R
import profileheader.ProfileHeaderEntity

class ProfileHeaderFormatterImpl(
    private val resources: Resources
) : ProfileHeaderFormatter {

    /**
     * Example: picturesCount 1 gives no pictures icon and 2 gives one. With isHidden true, an
     * online premium user gets neither badge.
     */
    override fun format(entity: ProfileHeaderEntity, isHidden: Boolean): ProfileFullHeaderViewState =
        entity.run {
            ProfileFullHeaderViewState(
                nickname = nickname,
                ageCity = resources.getString(R.string.profile_full_header_age_city_subtitle).format(entity.age, cityName),
                displayOnline = shouldDisplayOnline(isOnline, isHidden),
                displayPremium = shouldDisplayPremium(isPremium, isHidden),
                displayPicturesIcon = picturesCount > 1,
                displaySpotifyIcon = hasSpotify,
                displayDescriptionIcon = hasDescription,
                mainPictureId = mainPhotoId,
                mainPicture = mainPhoto,
                picturePlaceholder = selectStatusResource(isMale),
                ratingNocontentDescription = resources.getString(R.string.profile_full_header_rating_no_button_content_description).format(entity.nickname),
                ratingYescontentDescription = resources.getString(R.string.profile_full_header_rating_yes_button_content_description).format(entity.nickname),
                isBrameDor = isBrameDor
            )
        }

    /**
     * Picks the placeholder drawable from the gender flag: true selects the male placeholder,
     * false the female one.
     */
    @DrawableRes
    fun selectStatusResource(isMale: Boolean): Int = if (isMale) R.drawable.profile_full_header_placeholder_male else R.drawable.profile_full_header_placeholder_female

    fun shouldDisplayPremium(isPremium: Boolean, isHidden: Boolean) = isPremium && !isHidden

    fun shouldDisplayOnline(isOnline: Boolean, isHidden: Boolean) = isOnline && !isHidden

}
