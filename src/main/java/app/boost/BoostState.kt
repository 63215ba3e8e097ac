package app.boost

/** The member's boosts (active, unused count), as the search list reads them. */
typealias BoostState = boost2.Boosts
