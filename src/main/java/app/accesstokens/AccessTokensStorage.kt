package app.accesstokens

typealias AccessTokensStorage = app.session.AccessTokensStorage
