package app.tracker

typealias SolraRenTracker = SdkTracker
