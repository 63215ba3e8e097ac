package auth.callback

interface ErrorListener {
    /**
     * Reports a failure; onNicknameLoaded and onCityLoaded take the nickname and the city name,
     * either of which may be null.
     */
    fun onError(throwable: Throwable)
    fun onNicknameLoaded(nickname: String?)
    fun onCityLoaded(cityName: String?)
}
