/*
 * Lists three sections: likes received, own likes and visits. Their ordinals run from 0 to 2.
 */
package app.counters.ui

internal enum class LikesSection {
    LIKES_RECEIVED,
    MY_LIKES,
    VISITS
}
