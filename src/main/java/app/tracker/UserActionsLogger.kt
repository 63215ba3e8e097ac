package app.tracker

typealias UserActionsLogger = PushChannel
