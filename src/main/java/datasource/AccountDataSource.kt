package datasource

import api.endpoints.AccountApi
import api.endpoints.GeoService
import net.jalvivia.android.account.userinfo.get.core.GetUserInfoAccountRepository
import net.jalvivia.android.account.userinfo.get.core.GetUserInfoAccountRepository.GetUserInfoAccountException
import net.jalvivia.android.account.userinfo.get.core.GetUserInfoAccountRepository.GetUserPlaceException
import net.jalvivia.android.api.xl.XlException
import net.jalvivia.android.api.xl.models.account.UserInfoAccount
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPlaceResult

/**
 * Reads the member's account and the place it points to from the account and geo services.
 */
class AccountDataSource(
    private val accountService: AccountApi,
    private val geoService: GeoService
) : GetUserInfoAccountRepository {

    override fun getUserInfoAccount(): UserInfoAccount {
        val response = try {
            accountService.getUserInfoAccount()
        } catch (e: XlException) {
            throw GetUserInfoAccountException(e)
        }
        response.cause?.let { throw GetUserInfoAccountException(it) }
        return response.body?.userInfoAccount ?: throw GetUserInfoAccountException("Body is null")
    }

    override fun fetchUserPlace(placeID: Int?): JsonPlaceResult {
        val response = try {
            geoService.getPlaces(placeID)
        } catch (e: XlException) {
            throw GetUserPlaceException(e)
        }
        response.cause?.let { throw GetUserPlaceException(it) }
        return response.body ?: throw GetUserPlaceException("Body is null")
    }
}
