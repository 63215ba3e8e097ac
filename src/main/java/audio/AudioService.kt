package audio

/**
 * Whether a view that plays members' audio is on screen.
 */
object AudioService {
    var isViewAttached: Boolean = false
}
