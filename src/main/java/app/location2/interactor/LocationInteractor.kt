package app.location2.interactor

interface LocationInteractor {
    fun loadPlaceId(id: String, latitude: Double, longitude: Double, placeDetail: String?)
}
