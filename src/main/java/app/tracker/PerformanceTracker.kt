package app.tracker

typealias PerformanceTracker = ConsentTracker
