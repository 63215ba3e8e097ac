package net.jalvivia.android.me.interactions.zone.core

/**
 * The paid visibility mode (NRC) that is running for the member: a started boost, or incognito.
 */
enum class NrcType {
    BOOST,
    INCOGNITO
}
