/*
 * Holds the answers collected by the registration steps, one field per value. Each field is a
 * private MutableLiveData exposed through a LiveData-typed view of the same object. Every setter
 * uses setValue, so it must run on the main thread and notifies active observers at once. No field
 * has an initial value, so each getter's LiveData stays empty until its setter first runs. Nothing
 * here validates or clears the values.
 */
package regform

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData

public class RegFormViewModel : ViewModel() {

    private val mutableConsent = MutableLiveData<Boolean>()
    /**
     * Assigning the mutable holder to a LiveData-typed property is an upcast, so callers can
     * observe the value but cannot set it.
     */
    private val consent: LiveData<Boolean> = mutableConsent
    fun setConsent(isConsentChecked: Boolean) = mutableConsent.setValue(isConsentChecked)
    fun getConsent(): LiveData<Boolean> = consent

    private val mutableGenderSearch = MutableLiveData<String>()
    private val genderSearch: LiveData<String> = mutableGenderSearch
    fun setGenderSearch(genderSearch: String) = mutableGenderSearch.setValue(genderSearch)
    fun getGenderSearch(): LiveData<String> = genderSearch

    private val mutableBirthdate = MutableLiveData<Birthdate>()
    private val birthdate: LiveData<Birthdate> = mutableBirthdate
    /**
     * Each call wraps both strings in a new Birthdate, so observers get both forms in one update;
     * formattedBirthdate may be null.
     */
    fun setBirthdate(simpleBirthdate: String, formattedBirthdate: String?) {
        mutableBirthdate.setValue(Birthdate(simpleBirthdate, formattedBirthdate))
    }
    fun getBirthdate(): LiveData<Birthdate> = birthdate

    private val mutablePlaceId = MutableLiveData<String>()
    private val placeId: LiveData<String> = mutablePlaceId
    fun setPlaceId(placeId: String) = mutablePlaceId.setValue(placeId)
    fun getPlaceId(): LiveData<String> = placeId

    /**
     * Each call replaces the whole LocationData; placeId is stored separately and is neither
     * derived from it nor kept in step with it.
     */
    private val mutableLocation = MutableLiveData<LocationData>()
    private val location: LiveData<LocationData> = mutableLocation
    fun setLocation(locationData: LocationData) = mutableLocation.setValue(locationData)
    fun getLocation(): LiveData<LocationData> = location

    private val mutableNickname = MutableLiveData<String>()
    private val nickname: LiveData<String> = mutableNickname
    fun setNickname(nickname: String) = mutableNickname.setValue(nickname)
    fun getNickname(): LiveData<String> = nickname

    private val mutableEmail = MutableLiveData<String>()
    private val email: LiveData<String> = mutableEmail
    fun setEmail(email: String) = mutableEmail.setValue(email)
    fun getEmail(): LiveData<String> = email

    private val mutablePassword = MutableLiveData<String>()
    private val password: LiveData<String> = mutablePassword
    fun setPassword(password: String) = mutablePassword.setValue(password)
    fun getPassword(): LiveData<String> = password

    private val mutableOptIn = MutableLiveData<Boolean>()
    private val optIn: LiveData<Boolean> = mutableOptIn
    fun setOptIn(isCheck: Boolean) = mutableOptIn.setValue(isCheck)
    fun getOptIn(): LiveData<Boolean> = optIn

    private val mutableAgeConfirmed = MutableLiveData<Boolean>()
    private val ageConfirmed: LiveData<Boolean> = mutableAgeConfirmed
    fun setAgeConfirmed(isConfirmed: Boolean) = mutableAgeConfirmed.setValue(isConfirmed)
    fun getAgeConfirmed(): LiveData<Boolean> = ageConfirmed

    private val mutableSurveyAnswered = MutableLiveData<Boolean>()
    private val surveyAnswered: LiveData<Boolean> = mutableSurveyAnswered
    fun setSurveyAnswered(isAnswered: Boolean) = mutableSurveyAnswered.setValue(isAnswered)
    fun getSurveyAnswered(): LiveData<Boolean> = surveyAnswered

    /**
     * Any Int is accepted; no age range is enforced here.
     */
    private val mutableSelectedAge = MutableLiveData<Int>()
    private val selectedAge: LiveData<Int> = mutableSelectedAge
    fun setSelectedAge(age: Int) = mutableSelectedAge.setValue(age)
    fun getSelectedAge(): LiveData<Int> = selectedAge
}
