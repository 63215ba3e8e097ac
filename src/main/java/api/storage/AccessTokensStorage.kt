package api.storage

typealias AccessTokensStorage = app.session.AccessTokensStorage
