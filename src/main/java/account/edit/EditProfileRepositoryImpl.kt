/*
 * Saves a profile's nickname and place and looks up places through a geo provider, turning
 * XlException from the account and geo endpoints into repository exceptions so callers catch one
 * type per operation. saveProfile sends nothing when both values are absent. searchPlace uses the
 * "algolia" provider when none is given and treats a response cause or a missing body as failure.
 */
package account.edit

import api.endpoints.AccountApi
import api.endpoints.GeoService
import net.jalvivia.android.account.userinfo.edit.core.EditProfileRepository
import net.jalvivia.android.account.userinfo.edit.core.EditProfileRepository.EditProfileAlgoliaPlaceConversionException
import net.jalvivia.android.account.userinfo.edit.core.EditProfileRepository.EditProfileException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.UserInfoAccount
import net.jalvivia.android.api.xl.models.account.UserInfoAccountResponse
import net.jalvivia.android.api.xl.models.apixl.geo.Places

class EditProfileRepositoryImpl(
    val accountService: AccountApi,
    val geoService: GeoService
) : EditProfileRepository {

    override fun saveProfile(nickname: String?, idPlace: Int?) {
        // Returns without a request only when there is neither a non-blank nickname nor a place
        // id; a blank nickname with a place id is still sent as given.
        if (nickname.isNullOrBlank() && idPlace == null) {
            return
        }
        try {
            accountService.putUserInfoAccount(
                UserInfoAccountResponse(
                    UserInfoAccount(
                        nickname = nickname,
                        placeId = idPlace
                    )
                )
            )
        } catch (xlException: XlException) {
            throw EditProfileException(xlException)
        }
    }

    override fun searchPlace(placeId: String, latitude: Double?, longitude: Double?, geoProvider: String?): Places {
        try {
            val placesResponse =
                geoService.getPlacesByProvider(geoProvider ?: "algolia", placeId, latitude, longitude)
            // A response carrying a cause fails even if it also has a body, because the cause is
            // checked before the body is read.
            placesResponse.cause?.let {
                throw EditProfileAlgoliaPlaceConversionException(it)
            }
            // A response with no cause and no body still fails here rather than returning an empty
            // result.
            return placesResponse.body ?: throw EditProfileAlgoliaPlaceConversionException("no place available")
        } catch (xlException: XlException) {
            throw EditProfileAlgoliaPlaceConversionException(xlException)
        }
    }
}
