/*
 * Enumerates the five item kinds the discover view distinguishes.
 */
package discover.view

enum class DiscoverItemType {
    EMPTY_VIEW,
    PLUS_VIEW,
    LOADING_VIEW,
    MEMBER_DETAILS_VIEW,
    MEMBER_SIMPLE_VIEW
}
