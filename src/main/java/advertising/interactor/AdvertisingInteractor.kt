package advertising.interactor

typealias AdvertisingInteractor = advertising.AdvertisingCore
