package session

typealias AccessTokensStorage = app.session.AccessTokensStorage
