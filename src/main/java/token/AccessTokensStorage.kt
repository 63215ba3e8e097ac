package token

typealias AccessTokensStorage = app.session.AccessTokensStorage
