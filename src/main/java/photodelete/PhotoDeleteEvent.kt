/*
 * Events of the photo delete flow; only Delete carries an id.
 */
package photodelete

sealed class PhotoDeleteEvent {
    object Error : PhotoDeleteEvent()
    object Cancel : PhotoDeleteEvent()
    object Confirm : PhotoDeleteEvent()
    class Delete(val id: String) : PhotoDeleteEvent()
}
