package app.storage

typealias AccessTokensStorage = app.session.AccessTokensStorage
