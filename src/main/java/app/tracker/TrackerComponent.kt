package app.tracker

typealias TrackerComponent = app.tracker2.TrackerComponent
