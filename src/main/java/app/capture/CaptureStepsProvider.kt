package app.capture

typealias CaptureStepsProvider = steps.StepsProvider
