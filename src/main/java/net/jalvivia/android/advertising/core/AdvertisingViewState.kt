package net.jalvivia.android.advertising.core

typealias AdvertisingViewState = AdvertisingState
