package tracking

typealias SolraNexOrigin = app.tracker.CustomEventTracker
