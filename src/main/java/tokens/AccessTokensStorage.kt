package tokens

typealias AccessTokensStorage = app.session.AccessTokensStorage
