package accesstokens

typealias AccessTokensStorage = app.session.AccessTokensStorage
