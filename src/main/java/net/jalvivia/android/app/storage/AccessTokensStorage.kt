package net.jalvivia.android.app.storage

typealias AccessTokensStorage = app.session.AccessTokensStorage
