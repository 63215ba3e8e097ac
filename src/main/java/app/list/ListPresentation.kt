package app.list

/**
 * How the boost card of a member list is shown: the search list picks it from the member's boosts
 * (Disabled when the list has no boost card), the card's button is Loading while a boost starts and
 * Released once it is used.
 */
enum class ListPresentation {
    Disabled,
    ActiveBoost,
    UnusedBoosts,
    BoostAvailable,
    NoBoost,
    Loading,
    Released
}
