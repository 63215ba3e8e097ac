package tracking

typealias TrackerAppComponent = app.tracker2.TrackerComponent
