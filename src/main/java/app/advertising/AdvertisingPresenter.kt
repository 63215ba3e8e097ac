package app.advertising

typealias AdvertisingPresenter = AdvertisingViewModel
