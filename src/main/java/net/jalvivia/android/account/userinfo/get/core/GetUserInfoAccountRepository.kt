/*
 * Declares how account info and the user's place are fetched, with one exception type per call so
 * callers can tell the two failures apart.
 */
package net.jalvivia.android.account.userinfo.get.core

import net.jalvivia.android.api.xl.models.account.UserInfoAccount
import net.jalvivia.android.api.xl.models.apixl.geo.JsonPlaceResult

interface GetUserInfoAccountRepository {

    @Throws(GetUserInfoAccountException::class)
    fun getUserInfoAccount(): UserInfoAccount

    /**
     * Accepts a nullable id, as the interactor passes the account's placeId straight through.
     */
    @Throws(GetUserPlaceException::class)
    fun fetchUserPlace(
        placeID: Int?
    ):  JsonPlaceResult

    class GetUserInfoAccountException : Throwable {
        constructor(cause: Throwable?) : super(cause)
        constructor(message: String?) : super(message)
    }

    class GetUserPlaceException : Throwable {
        constructor(cause: Throwable?) : super(cause)
        constructor(message: String?) : super(message)
    }
}
