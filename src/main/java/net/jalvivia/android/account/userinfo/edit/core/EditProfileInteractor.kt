/*
 * Saves only the profile fields that differ from their saved values and reports the outcome to the
 * presenter. onLocationSelected first checks whether anything changed, then calls saveProfile with
 * null for each unchanged field. A changed city name is turned into a numeric place id through
 * searchPlace, so a city counts as changed only when a place is found. Failures from saveProfile
 * go to onError or onInvalidNickname, and conversion failures during the search are logged.
 */
package net.jalvivia.android.account.userinfo.edit.core

import location.LocationListener
import location.RequestCallback

class EditProfileInteractor(
    private val presenter: RequestCallback,
    private val repository: EditProfileRepository
) : LocationListener {

    override fun onLocationSelected(
        savedNickname: String?,
        currentNickname: String,
        savedCityName: String,
        currentCityName: String,
        latitude: Double?,
        longitude: Double?,
        postalCode: String?
    ) {
        try {
            // A change counts only if it yields a non-null value. If the city name differs but no
            // place id is found and the nickname matches, this reports nothing to save instead of
            // an error.
            if (!isProfileChanged(savedNickname, currentNickname, savedCityName, currentCityName, latitude, longitude, postalCode)) {
                presenter.onNothingToSave()
                return
            }

            // The city is resolved again here, so a changed city makes searchPlace run twice in
            // one call.
            repository.saveProfile(
                nicknameIfChanged(savedNickname, currentNickname),
                cityIfChanged(savedCityName, currentCityName, latitude, longitude, postalCode)
            )
            presenter.onSaveSuccess()
        } catch (e: EditProfileRepository.EditProfileException) {
            presenter.onError(e)
        } catch (e: EditProfileRepository.UserInfoInvalidNicknameException) {
            presenter.onInvalidNickname(e)
        }
    }

    private fun isProfileChanged(
        savedNickname: String?,
        currentNickname: String,
        savedCityName: String,
        currentCityName: String,
        latitude: Double?,
        longitude: Double?,
        postalCode: String?
    ): Boolean = nicknameIfChanged(savedNickname, currentNickname) != null || cityIfChanged(savedCityName, currentCityName, latitude, longitude, postalCode) != null

    /**
     * A null saved nickname always differs from the non-null current one, so a first nickname
     * counts as changed.
     */
    private fun nicknameIfChanged(savedNickname: String?, currentNickname: String) =
        if (savedNickname != currentNickname) currentNickname else null

    private fun cityIfChanged(
        savedCityName: String,
        currentCityName: String,
        latitude: Double?,
        longitude: Double?,
        postalCode: String?
    ): Int? =
        if (savedCityName != currentCityName) cityIdFromCityName(currentCityName, latitude, longitude, postalCode) else null

    /**
     * Returns the id of the first search result. It returns null when the results are empty or
     * when a conversion exception is caught and logged.
     */
    private fun cityIdFromCityName(cityName: String, latitude: Double?,
                                   longitude: Double?,
                                   postalCode: String?): Int? {
        var cityFoundId: Int? = null
        try {
            cityFoundId = repository.searchPlace(cityName, latitude, longitude, postalCode)
                .places
                .firstOrNull()
                ?.id
                ?.toInt()
        } catch (e: EditProfileRepository.EditProfileAlgoliaPlaceConversionException) {
            timber.log.Timber.tag("EditProfile").e(e, "Cannot get city code from: $cityName")
        }
        return cityFoundId
    }


}
