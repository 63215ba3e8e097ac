package eventbus

typealias Publisher = app.eventbus.Publisher2
