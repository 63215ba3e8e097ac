package app.location2.result

sealed class LocationResult {
    data class Success(val placeId: String) : LocationResult()
    data class Error(val cause: Throwable) : LocationResult()
}
