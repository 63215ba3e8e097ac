/*
 * Declares what profile editing needs from storage: a place search by name with optional
 * coordinates and postal code, and a save that takes a nullable nickname and a nullable place id.
 */
package net.jalvivia.android.account.userinfo.edit.core

import net.jalvivia.android.api.xl.models.apixl.geo.Places

interface EditProfileRepository {
    @Throws(EditProfileAlgoliaPlaceConversionException::class)
    fun searchPlace(
            query: String,
            latitude: Double?,
            longitude: Double?,
            postalCode: String?
    ): Places

    @Throws(EditProfileException::class, UserInfoInvalidNicknameException::class)
    fun saveProfile(nickname: String?, placeId: Int?)

    class EditProfileException(cause: Throwable) : Throwable(cause)
    class UserInfoInvalidNicknameException(cause: Throwable) : Throwable(cause)
    /**
     * Can be built from either a cause or a message alone.
     */
    class EditProfileAlgoliaPlaceConversionException :
        Throwable {
        constructor(cause: Throwable?) : super(cause) {}
        constructor(message: String?) : super(message) {}
    }
}
