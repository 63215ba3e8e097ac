/*
 * Events sent to the view function. Success carries the built view data; the object events carry
 * nothing.
 */
package app.profile.swipe

sealed class SwipeViewEvent {
    data class Success(val swipes: OneProfileViewSwipeViewData) : SwipeViewEvent()
    object BackEvent : SwipeViewEvent()
    object CloseEvent : SwipeViewEvent()
    object ErrorEvent : SwipeViewEvent()
    object EmptyEvent : SwipeViewEvent()
    object RefreshEvent : SwipeViewEvent()
}
