package eventbus

typealias Subscriber = app.eventbus.Subscriber2
