package app.location2.result

/** Hands the interactor's outcome to the view model's live data. */
class LocationResultCallback(private val post: (LocationResult) -> Unit) {
    fun onPlaceId(placeId: String) = post(LocationResult.Success(placeId))
    fun onError(cause: Throwable) = post(LocationResult.Error(cause))
}
