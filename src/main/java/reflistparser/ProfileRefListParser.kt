package reflistparser

typealias ProfileRefListParser = profile.reflist.ProfileRefListParser

typealias ProfileRefListParserImpl = app.profile.reflist.ProfileRefListParserImpl
