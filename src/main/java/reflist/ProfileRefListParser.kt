package reflist

typealias ProfileRefListParser = profile.reflist.ProfileRefListParser
